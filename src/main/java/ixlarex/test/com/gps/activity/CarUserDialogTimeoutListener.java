package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

import java.util.Timer;

/**
 * Confirm of the delete dialog: the loading dialog and its 10 s timeout start again, then the car
 * user is deleted (the set-as-owner confirm hands the car over instead).
 */
class CarUserDialogTimeoutListener implements DialogInterface.OnClickListener {
    final CarUserActivity activity;

    CarUserDialogTimeoutListener(CarUserActivity activity) {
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
        request();
    }

    void request() {
        activity.fetchCarStatus();
    }
}
