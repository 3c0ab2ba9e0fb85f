/*
 * Lets a broadcast close the recharge screen, using the activity it was given at construction.
 */
package galralor.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes the recharge screen on ACTION_FSINH.
 */
class RechargeCloseReceiver extends BroadcastReceiver {
    final RechargeActivity activity;
    RechargeCloseReceiver( RechargeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
            // Any other action, including a null one, is ignored, because the constant is the
            // object that calls equals.
            if(BaseActivity.ACTION_FSINH.equals(intent.getAction())){
                activity.finish();
            }
    }
}
