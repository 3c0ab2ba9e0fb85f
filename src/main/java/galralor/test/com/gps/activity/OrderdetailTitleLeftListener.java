/*
 * Forwards a debounced tap on the order detail screen's left title button to
 * OrderdetailActivity.titleleft; the view binder reference is kept but not used.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderdetailTitleLeftListener extends DebouncingOnClickListener {
    final OrderdetailActivity$$ViewBinder binder;
    final OrderdetailActivity activity;

    OrderdetailTitleLeftListener(OrderdetailActivity$$ViewBinder orderdetail, OrderdetailActivity orderdetailActivity) {
        this.binder = orderdetail;
        this.activity = orderdetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.titleleft();
    }
}
