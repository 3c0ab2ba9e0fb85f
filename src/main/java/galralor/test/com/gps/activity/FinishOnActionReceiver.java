/*
 * Lets any sender of that broadcast close MyInsuranceActivity without holding a reference to it.
 */
package galralor.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes the insurance screen when BaseActivity.ACTION_FSINH is broadcast; other actions are
 * ignored.
 */
class FinishOnActionReceiver extends BroadcastReceiver {
    final MyInsuranceActivity activity;

    FinishOnActionReceiver(final MyInsuranceActivity myInsuranceActivity) {
        activity = myInsuranceActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the constant side means an intent with a null action is ignored rather
        // than throwing.
        if (BaseActivity.ACTION_FSINH.equals(intent.getAction())) {
            activity.finish();
        }
    }
}
