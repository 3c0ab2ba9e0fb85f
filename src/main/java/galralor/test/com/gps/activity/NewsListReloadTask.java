package galralor.test.com.gps.activity;

/**
 * Load more: asks for the next page, appended after the loaded items.
 */
class NewsListReloadTask implements Runnable {
    final NewsListFragment fragment;

    NewsListReloadTask(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.requestNewsList();
    }
}
