/*
 * Timer task that cancels the phone verification screen's loading dialog when it fires, ending the
 * wait shown for a request.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class VerifyPhoneCancelTask extends TimerTask {
  final VerifyPhoneActivity activity;

  VerifyPhoneCancelTask(VerifyPhoneActivity verifyphoneactivity) {
    super();
    activity = verifyphoneactivity;
  }

  @Override
  public void run() {
    activity.loadingDialog.cancel();
  }
}
