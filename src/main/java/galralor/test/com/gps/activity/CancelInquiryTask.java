/*
 * Timer task that cancels InquiryActivity's progress dialog when the Timer it is scheduled on
 * fires.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class CancelInquiryTask extends TimerTask {
  final InquiryActivity activity;

  CancelInquiryTask(InquiryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.progressDialog.cancel();
  }
}
