/*
 * Listens for push broadcasts and passes on only those saying a notification arrived, re-sent as a
 * PUSH_ACTION broadcast inside the app. Other push actions are ignored.
 */
package ixlarex.test.com.gps.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送的报警通知：转成 PUSH_ACTION 广播（name 为报警内容，warningId 为附加的 JSON）
 */
public class MyReceiver extends BroadcastReceiver {
    public static final String PUSH_ACTION = "ixlarex.test.com.gps.PUSH_ACTION";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Intent warning = new Intent(PUSH_ACTION);
            // Either extra is null when the push did not carry it.
            warning.putExtra("name", intent.getStringExtra(JPushInterface.EXTRA_ALERT));
            warning.putExtra("warningId", intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
            context.sendBroadcast(warning);
        }
    }
}
