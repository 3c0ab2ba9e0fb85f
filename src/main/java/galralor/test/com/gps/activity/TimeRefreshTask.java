/*
 * Saves the current time, in the "MM-dd HH:mm" pattern and the device locale, as the last refresh
 * time. It then empties orderList, so the rows OrderRechargeQueryCallback appends do not duplicate
 * earlier ones, and requests orders and updates the list view.
 */
package galralor.test.com.gps.activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import galralor.test.com.gps.library.RefreshTimeUtils;

class TimeRefreshTask implements Runnable {
    final OrderListActivity activity;

    TimeRefreshTask(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public void run() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTimeUtils.saveRefreshTime(activity, simpleDateFormat.format(new Date()));
        activity.orderList.clear();
        activity.requestOrders();
        activity.updateListView();
    }
}
