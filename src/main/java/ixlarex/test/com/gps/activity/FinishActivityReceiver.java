package ixlarex.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the insurance screen when the app-wide exit action is broadcast. Any other action is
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
        if(BaseActivity.ACTION_EXIT.equals(intent.getAction()))
            activity.finish();
    }
}
