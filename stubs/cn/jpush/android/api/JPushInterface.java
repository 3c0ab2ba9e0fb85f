// Stand-in for the push service client: keeps the tags and the stopped state, contacts no server; deliver(...) hands a
// notification to the app as the service does when one is pushed to a tag the app has set.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static Set<String> tags = new LinkedHashSet<>();
    public static boolean stopped;

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void setTags(Context context, Set<String> newTags, final TagAliasCallback callback) {
        final Set<String> kept = new LinkedHashSet<>(newTags);
        tags = kept;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, null, kept);
            }
        });
    }

    /**
     * A notification pushed to a tag: while push runs and the app has set that tag, the app's receivers get
     * ACTION_NOTIFICATION_RECEIVED with the alert text and the extras (JSON). Returns whether it was delivered.
     */
    public static boolean deliver(Context context, String tag, String alert, String extras) {
        if (stopped || !tags.contains(tag)) {
            return false;
        }
        Intent intent = new Intent(ACTION_NOTIFICATION_RECEIVED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
        return true;
    }
}
