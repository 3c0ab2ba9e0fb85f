package galralor.test.com.gps.activity;

/**
 * Load more of one day's alarms: asks for the next page, appended after the loaded items.
 */
class NewListDetailReloadTask implements Runnable {
    final NewListDetailActivity activity;

    NewListDetailReloadTask(NewListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestList();
        activity.onLoadComplete();
    }
}
