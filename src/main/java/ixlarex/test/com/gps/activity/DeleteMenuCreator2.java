/*
 * Builds the swipe menu for each NewsListFragment row: a single delete item whose width is 70
 * converted through the fragment's toPixels, on a black background with an icon.
 */
package ixlarex.test.com.gps.activity;

import galralor.test.com.gps.R;

import ixlarex.test.com.gps.library.SwipeMenu;
import ixlarex.test.com.gps.library.SwipeMenuCreator;
import ixlarex.test.com.gps.library.SwipeMenuItem;

class DeleteMenuCreator2 implements SwipeMenuCreator {
    final NewsListFragment fragment;

    DeleteMenuCreator2(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(this.fragment.getActivity());
        deleteItem.setWidth(this.fragment.toPixels(70));
        // The title shown on the item is the word for delete.
        deleteItem.setTitle("删除");
        deleteItem.setBackground(R.color.black);
        deleteItem.setIcon(R.mipmap.image_scanning);
        menu.addMenuItem(deleteItem);
    }
}
