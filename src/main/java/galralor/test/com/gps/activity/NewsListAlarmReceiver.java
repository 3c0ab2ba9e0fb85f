/*
 * Two broadcasts reach this receiver. NEWS_LIST opens a confirm dialog whose buttons are handled
 * by NewsListDialogConfirmListener and NewsListDialogCancelListener. ACTION_NEWS_ALARM empties the
 * list and starts both the list and flag requests. items is static on NewsListFragment, so
 * clearing it here changes the list every holder sees.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import galralor.test.com.gps.utils.BroadcastActions;

/**
 * 报警消息列表的广播接收者：NEWS_LIST 询问后清空全部，ACTION_NEWS_ALARM 从头重新加载并标记已读
 */
class NewsListAlarmReceiver extends BroadcastReceiver {
    final NewsListFragment fragment;

    NewsListAlarmReceiver(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseActivity.NEWS_LIST.equals(intent.getAction())) {
            System.out.println("报警消息");
            // The dialog uses the fragment's activity as its context.
            AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getActivity());
            dialog.setTitle("温馨提示");
            dialog.setMessage("是否要清空所有数据");
            dialog.setNegativeButton("取消", new NewsListDialogCancelListener(fragment));
            dialog.setPositiveButton("确定", new NewsListDialogConfirmListener(fragment));
            dialog.show();
        }

        if (BroadcastActions.ACTION_NEWS_ALARM.equals(intent.getAction())) {
            // The paging offset is the list size, so the list is emptied to reload from the start.
            NewsListFragment.items.clear();
            // The adapter is told at once, so the emptied list shows before the reload answers.
            fragment.adapter.notifyDataSetChanged();
            fragment.requestNewsList();
            fragment.requestNewsFlags();
        }
    }
}
