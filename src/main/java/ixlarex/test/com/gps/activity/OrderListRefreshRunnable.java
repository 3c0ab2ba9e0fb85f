/*
 * Reloads charge records and ends the refresh state right after, without clearing orders first.
 */
package ixlarex.test.com.gps.activity;

class OrderListRefreshRunnable implements Runnable {
  final OrderListActivity activity;

  OrderListRefreshRunnable(OrderListActivity activity) {
    this.activity = activity;
  }

  public void run() {
    activity.requestChargeRecords();
    activity.finishRefresh();
  }
}
