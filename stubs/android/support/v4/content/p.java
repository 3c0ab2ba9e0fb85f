// Stand-in name for support-v4's LocalBroadcastManager; a(Context) is getInstance, a(receiver, filter) registerReceiver.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public class p {
    private final LocalBroadcastManager manager;

    private p(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static p a(Context context) {
        return new p(LocalBroadcastManager.getInstance(context));
    }

    public void a(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }
}
