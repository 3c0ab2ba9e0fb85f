package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to ChangePhoneActivity.code(); the binder argument is not kept.
 */
class ChangePhoneCodeListener extends DebouncingOnClickListener {
    final ChangePhoneActivity activity;

    ChangePhoneCodeListener(ChangePhoneActivity$$ViewBinder changePhoneActivity$$ViewBinder, ChangePhoneActivity changePhoneActivity) {
        activity = changePhoneActivity;
    }

    @Override
    public void doClick(View v) {
        activity.code();
    }
}
