/*
 * Load-more step for NewsListFragment: it loads without clearing newsList, so new records follow
 * the existing ones, then ends the refresh.
 */
package ixlarex.test.com.gps.activity;

class ReloadReportRunnable implements Runnable {
    final NewsListFragment fragment;

    ReloadReportRunnable(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loadNewsList();
        this.fragment.finishRefresh();
    }
}
