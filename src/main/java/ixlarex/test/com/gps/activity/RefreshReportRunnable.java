/*
 * Full refresh for NewsListFragment: it records the refresh time, empties the shared newsList,
 * reloads it and ends the refresh. Unlike ReloadReportRunnable, it clears the list first.
 */
package ixlarex.test.com.gps.activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ixlarex.test.com.gps.library.RefreshTimeHelper;

class RefreshReportRunnable implements Runnable {
    final NewsListFragment fragment;

    RefreshReportRunnable(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTimeHelper.setRefreshTime(this.fragment.getActivity(), format.format(new Date()));
        // The list is cleared first because ReportListCallback adds the new records after any that
        // are already in the list.
        NewsListFragment.newsList.clear();
        this.fragment.loadNewsList();
        this.fragment.finishRefresh();
    }
}
