/*
 * Starts activity.paymentRunnable on a fresh thread for each click, with no debouncing here.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

class PayStartClickListener implements View.OnClickListener {
  final PayActivity activity;

  PayStartClickListener(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    new Thread(activity.paymentRunnable).start();
  }
}
