/*
 * Runs a pull-to-refresh by saving the current time as "MM-dd HH:mm" for the refresh header,
 * emptying the shared list, redrawing it and requesting the first page again.
 */
package galralor.test.com.gps.activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import galralor.test.com.gps.library.RefreshTimeUtils;

/**
 * Pull-to-refresh: stores the time, empties the list and reloads it from offset 0.
 */
class NewsListRefreshTask implements Runnable {
    final NewsListFragment fragment;

    NewsListRefreshTask(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTimeUtils.saveRefreshTime(fragment.getActivity(), format.format(new Date()));
        // This must come before the request, because the load handler only appends rows.
        NewsListFragment.items.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.requestNewsList();
    }
}
