/*
 * Forwards a debounced tap on the order list's left title button to OrderListActivity.titleleft;
 * the stored binder reference is not used.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListTitleLeftListener extends DebouncingOnClickListener {
    final OrderListActivity$$ViewBinder binder;
    final OrderListActivity activity;

    OrderListTitleLeftListener(OrderListActivity$$ViewBinder orderList, OrderListActivity orderListActivity) {
        this.binder = orderList;
        this.activity = orderListActivity;
    }

    @Override
    public void doClick(View view) {
        activity.titleleft();
    }
}
