package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogCallback;

/**
 * Confirm of the nickname dialog: sends the typed nickname for the car user shown.
 */
class CarUserNicknameSaveListener implements DialogCallback {
    final CarUserActivity activity;

    CarUserNicknameSaveListener(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(View dialogView, View actionView) {
        activity.updateNickname();
    }
}
