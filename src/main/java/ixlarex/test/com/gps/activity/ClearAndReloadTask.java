/*
 * Runnable that does a full refresh of the day's warning list in NewListDetailActivity: it stamps
 * the refresh time, empties the list, reloads it, then ends the list refresh.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.library.RefreshTimeHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class ClearAndReloadTask implements Runnable {
    final NewListDetailActivity activity;

    ClearAndReloadTask(NewListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The time stamp uses month-day hour:minute, so it looks like "03-07 14:05", and is stored
        // through RefreshTimeHelper.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTimeHelper.setRefreshTime(this.activity, simpleDateFormat.format(new Date()));
        // The list is cleared before loadList so new results are not appended after the old rows.
        this.activity.warningList.clear();
        this.activity.loadList();
        this.activity.finishListRefresh();
    }
}
