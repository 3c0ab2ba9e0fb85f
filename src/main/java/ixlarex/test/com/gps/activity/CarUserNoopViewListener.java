package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogInitListener;

/**
 * The nickname dialog needs no set-up: its input is already held by the activity.
 */
class CarUserNoopViewListener implements DialogInitListener {
    final CarUserActivity activity;

    CarUserNoopViewListener(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(View dialogView) {
    }
}
