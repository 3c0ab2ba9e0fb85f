/*
 * Cancels PasswordActivity's loading dialog when the timer fires; the task runs on the Timer's own
 * thread.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class PasswordCancelTimerTask extends TimerTask {
  final PasswordActivity activity;

  PasswordCancelTimerTask(PasswordActivity activity) {
    this.activity = activity;
  }

  public void run() {
    activity.loadingDialog.cancel();
  }
}
