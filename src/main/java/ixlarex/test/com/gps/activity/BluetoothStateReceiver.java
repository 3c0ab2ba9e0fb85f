/*
 * Listens for Bluetooth adapter changes and the app's own connection-state broadcast for the main
 * activity. When the adapter begins turning off, it broadcasts connection state 3 and clears
 * BleState.connected. On the connection-state action, state 2 queues handler message 5 and state 3
 * starts a reconnect timer.
 */
package ixlarex.test.com.gps.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Timer;

import ixlarex.test.com.gps.ble.BleManager;
import ixlarex.test.com.gps.ble.BleState;

class BluetoothStateReceiver extends BroadcastReceiver {
    final GpsMainActivity activity;

    BluetoothStateReceiver(GpsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {//若广播为 改变蓝牙连接状态
            // A missing extra reads as ERROR and matches no case, and turning on is not acted on
            // either.
            switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                case BluetoothAdapter.STATE_OFF:
                    System.out.println("关闭了蓝牙");
                    break;
                case BluetoothAdapter.STATE_ON:
                    System.out.println("打开了蓝牙");
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    Intent intent1 = new Intent();
                    intent1.putExtra("SPORT_STATE", 3);
                    intent1.setAction(BleManager.ACTION_CONNECTION_STATE);
                    context.sendBroadcast(intent1);
                    BleState.connected = false;
                    break;

            }
        }
        // Runs for every intent this receiver gets, whatever its action.
        BleManager.updateBluetoothState(activity);
        if (BleManager.ACTION_CONNECTION_STATE.equals(intent.getAction())) {
            switch (intent.getIntExtra("SPORT_STATE", 0)) {
                case 2:
                    activity.handler.obtainMessage(5).sendToTarget();
                    break;
                case 3:
                    activity.firstLaunch = true;

                    // The null check keeps to one timer when state 3 repeats; the task first runs
                    // after 3 s, then every 5 s.
                    if (activity.timer == null) {
                        activity.timer = new Timer();
                        activity.timer.schedule(new ConnectTimerTask(activity), 3000, 5000);
                    }
                    break;
            }
        }
    }
}
