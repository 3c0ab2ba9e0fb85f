/*
 * Builds the swipe menu for each row of the news list: one delete item with a black background and
 * a delete icon, sized through the fragment.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.R;
import galralor.test.com.gps.library.SwipeMenu;
import galralor.test.com.gps.library.SwipeMenuCreator;
import galralor.test.com.gps.library.SwipeMenuItem;

/**
 * Gives every day row a single 70dp "删除" item.
 */
class NewsListSwipeMenuCreator implements SwipeMenuCreator {
    final NewsListFragment fragment;

    NewsListSwipeMenuCreator(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());
        // The width is given in pixels, so the fragment's dipToPx converts the 70 dp first.
        deleteItem.setWidth(fragment.dipToPx(70));
        deleteItem.setTitle("删除");
        // The colour is passed as the resource id R.color.black.
        deleteItem.setBackground(R.color.black);
        deleteItem.setIcon(R.mipmap.ic_delete);
        menu.addMenuItem(deleteItem);
    }
}
