/*
 * Records the current time as the list's last refresh time, then clears orders, reloads the charge
 * records and ends the refresh state.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.library.RefreshTimeHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class OrderListTimeRefreshRunnable implements Runnable {
  final OrderListActivity activity;

  OrderListTimeRefreshRunnable(OrderListActivity activity) {
    this.activity = activity;
  }

  public void run() {
    // The pattern gives month-day and 24-hour time, for example 03-07 14:05.
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    String date = dateFormat.format(new Date());
    RefreshTimeHelper.setRefreshTime(activity, date);
    // Clearing before the request keeps the appended reply rows from duplicating the old list.
    activity.orders.clear();
    activity.requestChargeRecords();
    activity.finishRefresh();
  }
}
