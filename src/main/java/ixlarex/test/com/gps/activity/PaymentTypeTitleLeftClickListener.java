/*
 * Forwards a click on the bound title view to PaymentTypeActivity.titleLeft(). The debouncing base
 * class drops repeat clicks until re-enabled.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentTypeTitleLeftClickListener extends DebouncingOnClickListener {
  final PaymentTypeActivity$$ViewBinder binder;

  final PaymentTypeActivity activity;

  PaymentTypeTitleLeftClickListener(PaymentTypeActivity$$ViewBinder binder,
      PaymentTypeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.titleLeft();
  }
}
