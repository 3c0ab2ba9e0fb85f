/*
 * Broadcast receiver bound to a NewsListFragment that handles two actions. ACTION_NEWS_LIST asks
 * the user to confirm clearing all messages. ACTION_REFRESH empties the shared list, reloads it
 * from the start and calls requestUnreadNews.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ixlarex.test.com.gps.utils.ActionConstants;

/**
 * 报警首页广播接收者
 */
class NewsReceiver extends BroadcastReceiver {
    final NewsListFragment fragment;

    NewsReceiver(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(BaseActivity.ACTION_NEWS_LIST.equals(intent.getAction())) {
            System.out.println("报警消息");
            // The dialog needs an activity context, so it is built from the fragment's activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
            builder.setTitle("温馨提示");
            builder.setMessage("是否要清空所有数据");
            builder.setNegativeButton("取消", new CancelClickListener(this));
            // Confirm goes through ClearConfirmListener to requestNewsCount, while cancel does
            // nothing.
            builder.setPositiveButton("确定", new ClearConfirmListener(this));
            builder.show();
        }

        // This is a separate if rather than an else, but an intent carries one action, so at most
        // one block runs.
        if(ActionConstants.ACTION_REFRESH.equals(intent.getAction())) {
            // The paging offset is the list's size: a reload starts from an empty list.
            NewsListFragment.newsList.clear();
            // The adapter is notified before loading so the view drops the old rows at once.
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.loadNewsList();
            this.fragment.requestUnreadNews();
        }

    }
}
