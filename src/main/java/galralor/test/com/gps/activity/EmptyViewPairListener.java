package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.utils.DialogConfirmCallback;

/**
 * Cancel of the nickname dialog: the dialog closes and nothing is sent.
 */
class EmptyViewPairListener implements DialogConfirmCallback {
    final CarUserActivity activity;

    EmptyViewPairListener(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, View contentView) {
    }
}
