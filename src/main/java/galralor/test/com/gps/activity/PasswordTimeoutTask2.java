/*
 * Timer task that dismisses PasswordActivity's loading dialog when it fires; it runs on the
 * Timer's own thread.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class PasswordTimeoutTask2 extends TimerTask {

    final PasswordActivity activity;

    PasswordTimeoutTask2(PasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
    public void run() {
        activity.loadingDialog.cancel();
    }
}
