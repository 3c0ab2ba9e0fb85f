/*
 * The owner must then call stopRefresh or stopLoadMore, or later pulls are ignored.
 */
package galralor.test.com.gps.library;

/**
 * 下拉刷新、上拉加载的回调
 */
public interface OnXListViewListener {
    void onRefresh();

    void onLoadMore();
}
