/*
 * Swipe-menu click handler for NewsListFragment that asks for confirmation before deleting. The
 * row position goes to DeleteConfirmListener2 for the confirm button, and cancel does nothing. The
 * menu index is not read, so every item in the menu leads to the same dialog.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;

import ixlarex.test.com.gps.library.SwipeMenu;
import ixlarex.test.com.gps.library.SwipeMenuItemClickListener;

class SwipeDeleteListener implements SwipeMenuItemClickListener {
    final NewsListFragment fragment;

    SwipeDeleteListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
        builder.setTitle("温馨提示");
        builder.setMessage("是否要清空所有数据");
        builder.setNegativeButton("取消", new CancelDialogListener5(this));
        builder.setPositiveButton("确定", new DeleteConfirmListener2(this, position));
        builder.show();
    }
}
