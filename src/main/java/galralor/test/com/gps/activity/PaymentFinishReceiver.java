/*
 * Closes the payment activity when a broadcast arrives whose action equals
 * BaseActivity.ACTION_FSINH, and ignores broadcasts with any other action.
 */
package galralor.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PaymentFinishReceiver extends BroadcastReceiver {

    private final PaymentTypeActivity activity;

    PaymentFinishReceiver(PaymentTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseActivity.ACTION_FSINH.equals(intent.getAction())) {
            activity.finish();
        }
    }
}
