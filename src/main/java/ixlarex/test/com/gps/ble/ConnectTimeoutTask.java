/*
 * Runs on the Timer thread 15 s after a pair request. If the activity still has started false, it
 * clears the BleState flags and stored address, disconnects, and posts message 4 to the activity's
 * handler.
 */
package ixlarex.test.com.gps.ble;

import android.util.Log;

import java.util.TimerTask;

class ConnectTimeoutTask extends TimerTask {
    final QuitActivity activity;

    ConnectTimeoutTask(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(!activity.started){
            Log.w("QuitActivity", "手动连接超时");
            BleState.connected = false;
            BleState.waiting= false;
            BleState.saveString(activity.context,"address","");
            BleManager.getInstance(activity).disconnect();
            activity.handler.obtainMessage(4).sendToTarget();
        }
    }
}
