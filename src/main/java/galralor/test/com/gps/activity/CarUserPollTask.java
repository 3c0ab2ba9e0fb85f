package galralor.test.com.gps.activity;

import java.util.TimerTask;

/**
 * Timer fallback that closes the car-user loading dialog when no reply has come in 10 s.
 */
class CarUserPollTask extends TimerTask {
    final CarUserActivity activity;

    CarUserPollTask(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.cancel();
    }
}
