package ixlarex.test.com.gps.library;

/**
 * Fills the swipe menu of each row of a PullToRefreshSwipeMenuListView.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
