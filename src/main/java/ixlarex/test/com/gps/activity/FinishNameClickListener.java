/*
 * Debounced click listener wired by ModifynameActivity's view binder. Each click that
 * DebouncingOnClickListener lets through calls the activity's setFish.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishNameClickListener extends DebouncingOnClickListener {
    final ModifynameActivity$$ViewBinder binder;
    final ModifynameActivity activity;

    FinishNameClickListener(ModifynameActivity$$ViewBinder modifynameActivity$$ViewBinder, ModifynameActivity modifynameActivity) {
        binder = modifynameActivity$$ViewBinder;
        activity = modifynameActivity;
    }

    @Override
    public void doClick(View v) {
        activity.setFish();
    }
}
