/*
 * Builds each NewListDetailActivity row's swipe menu with a single delete item: 70 dp wide,
 * converted to pixels by the activity, with a title, black background and icon.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.library.SwipeMenu;
import ixlarex.test.com.gps.library.SwipeMenuCreator;
import ixlarex.test.com.gps.library.SwipeMenuItem;

import galralor.test.com.gps.R;

class DeleteMenuCreator implements SwipeMenuCreator {
    final NewListDetailActivity activity;

    DeleteMenuCreator(NewListDetailActivity act) {
        this.activity = act;
    }

    @Override
    public void create(SwipeMenu swipeMenu) {
        // Created with the application context held in BaseActivity rather than with the activity
        // itself.
        SwipeMenuItem deleteItem = new SwipeMenuItem(BaseActivity.appContext);
        deleteItem.setWidth(activity.dpToPx(70));
        deleteItem.setTitle("删除");
        deleteItem.setBackground(R.color.black);
        deleteItem.setIcon(R.mipmap.image_scanning);
        swipeMenu.addMenuItem(deleteItem);// 添加一个菜单条目到滑动菜单上
    }
}
