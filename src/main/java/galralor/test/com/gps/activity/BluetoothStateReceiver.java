/*
 * Receives adapter state changes and the app's own SPORT_STATE broadcasts for GpsMainActivity.
 * When the adapter starts turning off, it broadcasts SPORT_STATE 3 and marks BLE as disconnected.
 * SPORT_STATE 3 starts the reconnect timer, and SPORT_STATE 2 posts message 5 so the command
 * prefix is written.
 */
package galralor.test.com.gps.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Timer;

import galralor.test.com.gps.ble.BleManager;
import galralor.test.com.gps.ble.BleState;

class BluetoothStateReceiver extends BroadcastReceiver {

    final GpsMainActivity activity;

    BluetoothStateReceiver(GpsMainActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void onReceive( Context context,  Intent intent) {
        if(BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // 10, 12 and 13 are BluetoothAdapter's STATE_OFF, STATE_ON and STATE_TURNING_OFF. The
            // Integer.MIN_VALUE default matches no case, so a missing extra is ignored.
            switch ( intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -2147483648)) {
                case 10:
                    System.out.println("关闭了蓝牙");
                    break;
                case 12:
                    System.out.println("打开了蓝牙");
                    break;
                case 13:
                    context.sendBroadcast(new Intent().putExtra("SPORT_STATE", 3).setAction(BleManager.ACTION_SPORT_STATE));
                    BleState.connected = false;
                    break;
            }
        }
        BleManager.getInstance(this.activity);
        if(BleManager.ACTION_SPORT_STATE.equals(intent.getAction())) {
            switch ( intent.getIntExtra("SPORT_STATE", 0)) {
                case 2:
                    this.activity.handler.obtainMessage(5).sendToTarget();
                    break;
                case 3:
                    this.activity.firstLaunch = true;
                    // Retry connecting to the saved device until it succeeds
                    if(this.activity.timer == null) {
                        this.activity.timer = new Timer();
                        // The first attempt runs after 3000 ms and then every 5000 ms. The null
                        // check stops a repeated broadcast from starting a second timer.
                        this.activity.timer.schedule(new ReconnectTimerTask(this.activity), 3000, 5000);
                    }
                    break;
            }
        }
    }

}
