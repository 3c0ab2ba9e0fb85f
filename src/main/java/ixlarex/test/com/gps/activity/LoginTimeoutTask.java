/*
 * Closes LoginActivity's loading dialog when the timer fires; run() executes on the Timer's own
 * thread.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class LoginTimeoutTask extends TimerTask {
    final LoginActivity activity;

    LoginTimeoutTask(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void run() {
        this.activity.loadingDialog.cancel();
    }
}
