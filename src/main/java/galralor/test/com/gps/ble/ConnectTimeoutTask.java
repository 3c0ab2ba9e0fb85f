/*
 * Timer task that PairClickListener schedules to fire 15 seconds after a pair attempt. Unless
 * connectCancelled is set by then, it clears the connection and pairing flags, empties the saved
 * address, and disconnects.
 */
package galralor.test.com.gps.ble;

import android.util.Log;

import java.util.TimerTask;

class ConnectTimeoutTask extends TimerTask {
    final QuitActivity activity;

    ConnectTimeoutTask(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.connectCancelled) {
            Log.w("QuitActivity", "手动连接超时");
            BleState.connected = false;
            BleState.pairing = false;
            BleState.putString(activity.context, "address", "");
            BleManager bleManager = BleManager.getInstance(activity);
            bleManager.disconnect();
            // The timer thread is not the UI thread, so it reports through the activity's handler
            // with message code 4.
            this.activity.handler.obtainMessage(4).sendToTarget();
        }
    }
}
