package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

/**
 * Timer fallback that closes the car user screen's loading dialog when no reply has come.
 */
class CarUserTimeoutTask extends TimerTask {
    final CarUserActivity activity;

    CarUserTimeoutTask(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.cancel();
    }
}
