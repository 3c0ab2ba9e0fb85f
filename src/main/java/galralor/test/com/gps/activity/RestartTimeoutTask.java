/*
 * Timer task for a BLE link that has gone quiet. If the adapter is on, it disconnects and sets
 * firstLaunch so the next status packet saves the address again. It then starts the 3000/5000 ms
 * reconnect timer unless one is already running.
 */
package galralor.test.com.gps.activity;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.ble.BleManager;

class RestartTimeoutTask extends TimerTask {

    final GpsMainActivity activity;

    RestartTimeoutTask(GpsMainActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void run() {
        if(MyApplication.getBluetoothAdapter().isEnabled()) {
            Log.e("MainActivity", "超过五秒断线 ");
            BleManager.getInstance(BaseActivity.context).disconnect();
            this.activity.firstLaunch = true;
            if(this.activity.timer == null) {
                this.activity.timer = new Timer();
                this.activity.timer.schedule(new ReconnectTimerTask(this.activity), 3000, 5000);
            };
        };
    }

}
