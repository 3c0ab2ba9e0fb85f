/*
 * Timer task that cancels the phone verification screen's progress dialog when the timer fires it,
 * on the timer thread.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class VerifyTimeoutTask extends TimerTask {
    final VerifyPhoneActivity activity;

    VerifyTimeoutTask(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog.cancel();
    }
}
