/*
 * Handles the two broadcast actions QuitActivity registers. For the DATA action it reads the byte
 * payload. For the sport-state action it reads SPORT_STATE, defaulting to 0. The switch has only a
 * default branch, so every state value currently ends with no effect.
 */
package galralor.test.com.gps.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class QuitReceiver extends BroadcastReceiver {
    final QuitActivity activity;

    QuitReceiver(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("ixlarex.myapplication.com.carbaobiao.DATA".equals(intent.getAction())) {
            byte[] bytes = intent.getByteArrayExtra("data");
        }
        BleManager bleManager = BleManager.getInstance(activity);
        if (bleManager.ACTION_SPORT_STATE.equals(intent.getAction())) {
            int state = intent.getIntExtra("SPORT_STATE", 0);
            switch (state) {
                default:
                    break;
            }
        }
    }
}
