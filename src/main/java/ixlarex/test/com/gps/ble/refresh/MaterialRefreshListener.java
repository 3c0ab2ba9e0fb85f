package ixlarex.test.com.gps.ble.refresh;

/**
 * Told when the user pulls a MaterialRefreshLayout down (or up, with load-more on) far enough.
 */
public interface MaterialRefreshListener {
    void onRefresh(MaterialRefreshLayout layout);

    default void onRefreshLoadMore(MaterialRefreshLayout layout) {
    }
}
