package ixlarex.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the insurance screen when the payment screens are closed (ACTION_ALL_FSINH). Any other action is
 * ignored.
 */
class FinishActivityReceiver extends BroadcastReceiver {
    final MyInsuranceActivity activity;

    FinishActivityReceiver(MyInsuranceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if(BaseActivity.ACTION_ALL_FSINH.equals(intent.getAction()))
            activity.finish();
    }
}
