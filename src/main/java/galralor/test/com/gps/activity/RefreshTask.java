/*
 * Requests orders again and calls updateListView; unlike TimeRefreshTask, it leaves the existing
 * orderList rows in place.
 */
package galralor.test.com.gps.activity;

class RefreshTask implements Runnable {
    final OrderListActivity activity;

    RefreshTask(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public void run() {
        activity.requestOrders();
        activity.updateListView();
    }
}
