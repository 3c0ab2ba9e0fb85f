/*
 * Runs as a periodic reconnect step. It reads the saved address and stops and clears the
 * activity's timer when the address is empty. When the Bluetooth adapter exists and is enabled, it
 * hands the address to a ConnectCheckThread.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.PrefsHelper;

import java.util.TimerTask;

class ConnectTimerTask extends TimerTask {
    final GpsMainActivity activity;

    ConnectTimerTask(GpsMainActivity gpsMainActivity) {
        super();
        this.activity = gpsMainActivity;
    }

    @Override
    public void run() {
        String address = PrefsHelper.getInstance().getString("address", "");
        if (address == null || "".equals(address)) {
            if (this.activity.timer != null) {
                this.activity.timer.cancel();
                this.activity.timer = null;
            }
        } else if (MyApplication.getBluetoothAdapter() != null && MyApplication.getBluetoothAdapter().isEnabled()) {
            new ConnectCheckThread(this, address).start();
        }
    }
}
