package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to ChangePhoneActivity.next(); the binder argument is not kept.
 */
class ChangePhoneNextListener extends DebouncingOnClickListener {
    final ChangePhoneActivity activity;

    ChangePhoneNextListener(ChangePhoneActivity$$ViewBinder changePhoneActivity$$ViewBinder, ChangePhoneActivity changePhoneActivity) {
        activity = changePhoneActivity;
    }

    @Override
    public void doClick(View v) {
        activity.next();
    }
}
