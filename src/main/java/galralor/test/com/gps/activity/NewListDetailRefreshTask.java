package galralor.test.com.gps.activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import galralor.test.com.gps.library.RefreshTimeUtils;

/**
 * Pull-to-refresh of one day's alarms: stores the time, empties the list and reloads it from
 * offset 0.
 */
class NewListDetailRefreshTask implements Runnable {
    final NewListDetailActivity activity;

    NewListDetailRefreshTask(NewListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTimeUtils.saveRefreshTime(activity, format.format(new Date()));
        activity.items.clear();
        activity.requestList();
        activity.onLoadComplete();
    }
}
