package galralor.test.com.gps.activity;

import java.util.TimerTask;

/**
 * Closes the change-phone progress dialog when the request runs too long.
 */
class ChangePhoneCodeTimerTask extends TimerTask {
    final ChangePhoneActivity activity;

    ChangePhoneCodeTimerTask(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.cancel();
    }
}
