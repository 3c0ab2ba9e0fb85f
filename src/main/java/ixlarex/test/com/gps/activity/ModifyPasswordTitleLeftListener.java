/*
 * Debounced back-button listener wired by ModifyPasswordActivity's view binder. Each click that
 * DebouncingOnClickListener lets through, after it drops rapid repeat taps, calls the activity's
 * tltleleft.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 返回按钮
 */
class ModifyPasswordTitleLeftListener extends DebouncingOnClickListener {
    final ModifyPasswordActivity$$ViewBinder binder;
    final ModifyPasswordActivity activity;

    ModifyPasswordTitleLeftListener(ModifyPasswordActivity$$ViewBinder modifyPasswordActivity$$ViewBinder, ModifyPasswordActivity modifyPasswordActivity) {
        binder = modifyPasswordActivity$$ViewBinder;
        activity = modifyPasswordActivity;
    }

    @Override
    public void doClick(View v) {
        activity.tltleleft();
    }
}
