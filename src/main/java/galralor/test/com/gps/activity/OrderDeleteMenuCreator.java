/*
 * Builds the one swipe-out delete action that each row of the order list gets, sized and themed
 * through the OrderListActivity passed in.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.R;
import galralor.test.com.gps.library.SwipeMenu;
import galralor.test.com.gps.library.SwipeMenuCreator;
import galralor.test.com.gps.library.SwipeMenuItem;

class OrderDeleteMenuCreator implements SwipeMenuCreator {
    final OrderListActivity activity;

    OrderDeleteMenuCreator(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public void create(SwipeMenu swipeMenu) {
        SwipeMenuItem swipeMenuItem = new SwipeMenuItem(activity);
        // The 70 is in dp and goes through the activity's dpToPx, so the value handed to setWidth
        // is in pixels.
        swipeMenuItem.setWidth(activity.dpToPx(70));
        swipeMenuItem.setTitle("删除");
        swipeMenuItem.setBackground(R.color.black);
        swipeMenuItem.setIcon(R.mipmap.ic_delete);
        swipeMenu.addMenuItem(swipeMenuItem);
    }
}
