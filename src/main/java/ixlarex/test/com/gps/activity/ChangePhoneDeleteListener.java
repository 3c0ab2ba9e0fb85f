package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to ChangePhoneActivity.delete(); the binder argument is not kept.
 */
class ChangePhoneDeleteListener extends DebouncingOnClickListener {
    final ChangePhoneActivity activity;

    ChangePhoneDeleteListener(ChangePhoneActivity$$ViewBinder changePhoneActivity$$ViewBinder, ChangePhoneActivity changePhoneActivity) {
        activity = changePhoneActivity;
    }

    @Override
    public void doClick(View v) {
        activity.delete();
    }
}
