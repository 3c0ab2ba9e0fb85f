/*
 * Swipe-menu click handler for NewListDetailActivity. Any menu item, whatever its index, opens a
 * confirmation dialog; Cancel does nothing, and OK passes the swiped row's position to
 * ConfirmDeleteListener.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;

import ixlarex.test.com.gps.library.SwipeMenu;
import ixlarex.test.com.gps.library.SwipeMenuItemClickListener;

class DeleteConfirmListener implements SwipeMenuItemClickListener {
    final NewListDetailActivity activity;

    DeleteConfirmListener(NewListDetailActivity act) {
        this.activity = act;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage("是否要清空所有数据");
        builder.setNegativeButton("取消", new CancelDialogListener4(this));
        builder.setPositiveButton("确定", new ConfirmDeleteListener(this,position));
        builder.show();
    }
}
