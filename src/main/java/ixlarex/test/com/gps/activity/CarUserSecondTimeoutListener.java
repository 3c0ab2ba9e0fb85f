package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

import java.util.Timer;

/**
 * Confirm of the set-as-owner dialog: the loading dialog and its 10 s timeout start again, then the car is handed over to the user shown.
 */
class CarUserSecondTimeoutListener implements DialogInterface.OnClickListener {
    final CarUserActivity activity;

    CarUserSecondTimeoutListener(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loadingDialog.show(activity, "", true, null);
        if (activity.timer != null) {
            activity.timer.cancel();
        }
        activity.timer = new Timer();
        activity.timer.schedule(new CarUserTimeoutTask(activity), 10000);
        activity.fetchUserDetail();
    }
}
