/*
 * Timer task that cancels LoginActivity's progress dialog when its Timer fires.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class LoginTimeoutTask extends TimerTask {
  final LoginActivity activity;

  LoginTimeoutTask(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.progressDialog.cancel();
  }
}
