/*
 * Forwards a click on the bound title view to OrderdetailActivity.titleleft(). The debouncing base
 * class drops repeat clicks until re-enabled.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderdetailTitleLeftClickListener extends DebouncingOnClickListener {
  final OrderdetailActivity$$ViewBinder binder;

  final OrderdetailActivity activity;

  OrderdetailTitleLeftClickListener(OrderdetailActivity$$ViewBinder binder,
      OrderdetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.titleleft();
  }
}
