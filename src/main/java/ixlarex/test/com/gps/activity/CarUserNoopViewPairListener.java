package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogCallback;

/**
 * Cancel of the nickname dialog: the dialog closes and nothing is sent.
 */
class CarUserNoopViewPairListener implements DialogCallback {
    final CarUserActivity activity;

    CarUserNoopViewPairListener(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(View dialogView, View actionView) {
    }
}
