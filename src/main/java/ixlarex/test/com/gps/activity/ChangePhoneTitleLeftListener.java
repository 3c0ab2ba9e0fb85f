package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to ChangePhoneActivity.titleLeft(); the binder argument is not kept.
 */
class ChangePhoneTitleLeftListener extends DebouncingOnClickListener {
    final ChangePhoneActivity activity;

    ChangePhoneTitleLeftListener(ChangePhoneActivity$$ViewBinder changePhoneActivity$$ViewBinder, ChangePhoneActivity changePhoneActivity) {
        activity = changePhoneActivity;
    }

    @Override
    public void doClick(View v) {
        activity.titleLeft();
    }
}
