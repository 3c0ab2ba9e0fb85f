package galralor.test.com.gps.ble.refresh;

/**
 * Told when the user pulls a MaterialRefreshLayout down (or up, with load-more on).
 */
public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout layout);

    public void onRefreshLoadMore(MaterialRefreshLayout layout) {
    }
}
