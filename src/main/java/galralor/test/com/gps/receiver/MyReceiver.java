/*
 * Listens for the push SDK's notification-received broadcast and re-sends it under
 * ACTION_PUSH_WARNING, carrying the alert text and the extra payload string. Every other action is
 * ignored.
 */
package galralor.test.com.gps.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送的报警通知：转成 ACTION_PUSH_WARNING 广播（name 为报警内容，warningId 为附加的 JSON）
 */
public class MyReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_WARNING = "galralor.test.com.gps.ACTION_PUSH_WARNING";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is on the left of equals, so an intent with a null action falls through
        // without error.
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Intent warning = new Intent(ACTION_PUSH_WARNING);
            warning.putExtra("name", intent.getStringExtra(JPushInterface.EXTRA_ALERT));
            warning.putExtra("warningId", intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
            context.sendBroadcast(warning);
        }
    }
}
