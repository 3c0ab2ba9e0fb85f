/*
 * Debounced click listener wired by ModifyPasswordActivity's view binder. Each click that
 * DebouncingOnClickListener lets through, after it drops rapid repeat taps, calls the activity's
 * nextnewpassword.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextPasswordClickListener extends DebouncingOnClickListener {
    final ModifyPasswordActivity$$ViewBinder binder;
    final ModifyPasswordActivity activity;

    NextPasswordClickListener(ModifyPasswordActivity$$ViewBinder modifyPasswordActivity$$ViewBinder, ModifyPasswordActivity modifyPasswordActivity) {
        binder = modifyPasswordActivity$$ViewBinder;
        activity = modifyPasswordActivity;
    }

    @Override
    public void doClick(View v) {
        activity.nextnewpassword();
    }
}
