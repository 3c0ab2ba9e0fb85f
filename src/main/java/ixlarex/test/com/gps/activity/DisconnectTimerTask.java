/*
 * When the Bluetooth adapter is enabled, drops the BLE connection and sets firstLaunch so the next
 * confirmed frame saves the address again. It then starts the reconnect timer.
 */
package ixlarex.test.com.gps.activity;

import android.util.Log;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.BleManager;

import java.util.Timer;
import java.util.TimerTask;

class DisconnectTimerTask extends TimerTask {
    final GpsMainActivity activity;

    DisconnectTimerTask(GpsMainActivity gpsMainActivity) {
        super();
        this.activity = gpsMainActivity;
    }

    @Override
    public void run() {
        if (MyApplication.getBluetoothAdapter().isEnabled()) {
            Log.e("MainActivity", "超过五秒断线 ");
            BleManager.getInstance(BaseActivity.appContext).disconnect();
            this.activity.firstLaunch = true;
            // A timer that is already running is kept; a new one first fires after 3 s and then
            // every 5 s.
            if (this.activity.timer == null) {
                this.activity.timer = new Timer();
                this.activity.timer.schedule(new ConnectTimerTask(this.activity), 3000, 5000);
            }
        }
    }
}
