/*
 * Swipe-menu click handler for the warning list: a menu tap opens a confirmation dialog whose
 * cancel button does nothing and whose confirm button deletes the swiped row.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;

import galralor.test.com.gps.library.SwipeMenu;
import galralor.test.com.gps.library.SwipeMenuItemClickListener;

class ClearDataDialogShower implements SwipeMenuItemClickListener {
final NewListDetailActivity activity;

  ClearDataDialogShower(NewListDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMenuItemClick(int position, SwipeMenu menu, int index) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle("温馨提示");
    builder.setMessage("是否要删除这条报警消息");
    builder.setNegativeButton("取消", new ClearCancelListener(this));
    // The swiped row's position travels into the confirm listener, which uses it as the index into
    // activity.items.
    builder.setPositiveButton("确定", new ClearConfirmListener(this, position));
    builder.show();
  }
}
