/*
 * Finishes the payment type screen it was built for when a broadcast with the all-close action
 * arrives; a broadcast with any other action is ignored.
 */
package ixlarex.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the payment screen when the payment screens are closed (ACTION_ALL_FSINH).
 */
class PaymentFinishReceiver extends BroadcastReceiver {
    final PaymentTypeActivity activity;

    PaymentFinishReceiver(PaymentTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant goes first, so a null action gives false.
        if (BaseActivity.ACTION_ALL_FSINH.equals(intent.getAction())) {
            activity.finish();
        }
    }
}
