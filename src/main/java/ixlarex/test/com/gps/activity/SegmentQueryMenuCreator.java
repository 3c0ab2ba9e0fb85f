/*
 * Builds the swipe menu shown for each segment row: one delete item titled 删除, with a black
 * background, an icon and a width from the activity's dipToPx(70). It is the first item added,
 * matching the index 0 case that SegmentQueryItemMenuListener handles as delete.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.library.SwipeMenu;
import ixlarex.test.com.gps.library.SwipeMenuCreator;
import ixlarex.test.com.gps.library.SwipeMenuItem;

import galralor.test.com.gps.R;

class SegmentQueryMenuCreator implements SwipeMenuCreator{

    SegmentQueryMenuCreator(SegmentQueryActivity segmentQueryActivity) {
        activity=segmentQueryActivity;
    }

    SegmentQueryActivity activity;

    @Override

    public void create(SwipeMenu swipeMenu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
        deleteItem.setWidth(activity.dipToPx(70));
        deleteItem.setTitle("删除");
        deleteItem.setBackground(R.color.black);
        deleteItem.setIcon(R.mipmap.image_scanning);

        swipeMenu.addMenuItem(deleteItem);
    }
}
