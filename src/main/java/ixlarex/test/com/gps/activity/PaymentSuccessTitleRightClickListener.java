/*
 * Forwards a click on the bound title view to PaymentSuccessActivity.title_right(). The debouncing
 * base class drops repeat clicks until it re-enables.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentSuccessTitleRightClickListener extends DebouncingOnClickListener {
  final PaymentSuccessActivity$$ViewBinder binder;

  final PaymentSuccessActivity activity;

  PaymentSuccessTitleRightClickListener(PaymentSuccessActivity$$ViewBinder binder,
      PaymentSuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.title_right();
  }
}
