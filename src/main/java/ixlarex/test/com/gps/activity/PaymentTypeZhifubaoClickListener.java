/*
 * Forwards a click on the bound view to PaymentTypeActivity.zhifubao_relative(). The debouncing
 * base class drops repeat clicks until it re-enables.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentTypeZhifubaoClickListener extends DebouncingOnClickListener {
  final PaymentTypeActivity$$ViewBinder binder;

  final PaymentTypeActivity activity;

  PaymentTypeZhifubaoClickListener(PaymentTypeActivity$$ViewBinder binder,
      PaymentTypeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.zhifubao_relative();
  }
}
