/*
 * Receiver that finishes the recharge activity when it gets BaseActivity's ACTION_ALL_FSINH
 * broadcast; an intent with any other action is ignored.
 */
package ixlarex.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RechargeFinishReceiver extends BroadcastReceiver {
    final RechargeActivity activity;

    RechargeFinishReceiver(RechargeActivity rechargeactivity) {
        super();
        activity = rechargeactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseActivity.ACTION_ALL_FSINH.equals(intent.getAction())) {
            activity.finish();
        }
    }
}
