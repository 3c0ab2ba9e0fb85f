/*
 * Builds each swipe menu of the warning list with a single delete item: a black background, the
 * delete icon and a "删除" title, with the width set by converting 70 dp to pixels through the
 * activity.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.R;
import galralor.test.com.gps.library.SwipeMenu;
import galralor.test.com.gps.library.SwipeMenuCreator;
import galralor.test.com.gps.library.SwipeMenuItem;

class DeleteMenuCreator implements SwipeMenuCreator {
final NewListDetailActivity activity;

  DeleteMenuCreator(NewListDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void create(SwipeMenu menu) {
    SwipeMenuItem deleteItem = new SwipeMenuItem(BaseActivity.context);
    deleteItem.setWidth(this.activity.dpToPx(70));
    deleteItem.setTitle("删除");
    deleteItem.setBackground(R.color.black);
    deleteItem.setIcon(R.mipmap.ic_delete);
    menu.addMenuItem(deleteItem);
  }
}
