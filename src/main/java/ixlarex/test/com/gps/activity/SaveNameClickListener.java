/*
 * Debounced click listener wired by ModifynameActivity's view binder. Rapid repeat taps are
 * dropped by DebouncingOnClickListener, and each accepted click calls the activity's setmModify.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveNameClickListener extends DebouncingOnClickListener {
    final ModifynameActivity$$ViewBinder binder;
    final ModifynameActivity activity;

    SaveNameClickListener(ModifynameActivity$$ViewBinder modifynameActivity$$ViewBinder, ModifynameActivity modifynameActivity) {
        binder = modifynameActivity$$ViewBinder;
        activity = modifynameActivity;
    }

    @Override
    public void doClick(View v) {
        activity.setmModify();
    }
}
