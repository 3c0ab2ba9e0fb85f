package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.utils.DialogConfirmCallback;

/**
 * Confirm of the nickname dialog: sends the typed nickname for the car user shown.
 */
class SaveNicknameListener implements DialogConfirmCallback {
    final CarUserActivity activity;

    SaveNicknameListener(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, View contentView) {
        activity.requestNicknameUpdate();
    }
}
