package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.library.SwipeMenu;
import ixlarex.test.com.gps.library.SwipeMenuCreator;
import ixlarex.test.com.gps.library.SwipeMenuItem;

import galralor.test.com.gps.R;

class OrderListDeleteMenuCreator implements SwipeMenuCreator {
  final OrderListActivity activity;

  OrderListDeleteMenuCreator(OrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void create(SwipeMenu menu) {
    SwipeMenuItem deleteItem = new SwipeMenuItem(
        activity);
    // set item width
    deleteItem.setWidth(activity.toPixels(70));
    // set item title
    deleteItem.setTitle("删除");
    // set item title color
    deleteItem.setTitleColor(R.color.black);
    // set item background
    deleteItem.setBackground(R.mipmap.image_scanning);

    // add to menu
    menu.addMenuItem(deleteItem);
  }
}
