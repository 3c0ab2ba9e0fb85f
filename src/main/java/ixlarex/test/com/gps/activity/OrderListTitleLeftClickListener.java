/*
 * Forwards a click on the bound title view to OrderListActivity.titleleft(). The debouncing base
 * class drops repeat clicks until re-enabled.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListTitleLeftClickListener extends DebouncingOnClickListener {
  final OrderListActivity$$ViewBinder binder;

  final OrderListActivity activity;

  OrderListTitleLeftClickListener(OrderListActivity$$ViewBinder binder, OrderListActivity activity
  ) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.titleleft();
  }
}
