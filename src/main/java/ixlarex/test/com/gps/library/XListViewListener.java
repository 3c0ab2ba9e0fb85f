package ixlarex.test.com.gps.library;

/**
 * Told by PullToRefreshSwipeMenuListView when the user pulls the list down (refresh) or asks for
 * the next page (load more).
 */
public interface XListViewListener {
    void onRefresh();

    void onLoadMore();
}
