/*
 * Timer task that closes NewPasswordActivity's progress dialog when its Timer fires, running on
 * the Timer's own thread.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class CancelTimerTask2 extends TimerTask {
    final NewPasswordActivity activity;

    CancelTimerTask2(NewPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.progressDialog.cancel();
    }
}
