package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import galralor.test.com.gps.library.SwipeMenu;
import galralor.test.com.gps.library.SwipeMenuItemClickListener;
import galralor.test.com.gps.model.SessionInfo;

/**
 * Swipe menu "删除" on a day: asks for confirmation, then deletes that day's alarms.
 */
class NewsListDeleteDialogHandler implements SwipeMenuItemClickListener, DialogInterface.OnClickListener {
    final NewsListFragment fragment;
    private int position;

    NewsListDeleteDialogHandler(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The row is captured now, so confirming acts on the day that was swiped.
        this.position = position;
        AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getActivity());
        dialog.setTitle("温馨提示");
        dialog.setMessage("是否要删除这一天的报警消息");
        dialog.setNegativeButton("取消", new NewsListDialogCancelListener(fragment));
        dialog.setPositiveButton("确定", this);
        dialog.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SessionInfo item = NewsListFragment.items.get(position);
        // Stored before the request so NewsListDeleteHandler removes this row on success.
        fragment.selectedPosition = position;
        fragment.requestNewsByDate(item.getSessionId());
    }
}
