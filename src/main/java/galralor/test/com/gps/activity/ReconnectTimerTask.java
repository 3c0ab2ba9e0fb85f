/*
 * Reconnect tick run by the timer that BluetoothStateReceiver and RestartTimeoutTask schedule:
 * first after 3000 ms, then every 5000 ms. Each tick starts one ConnectThread.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.PreferenceStore;

class ReconnectTimerTask extends TimerTask {

    final GpsMainActivity activity;

    ReconnectTimerTask(GpsMainActivity activity) {
        this.activity  = activity;
    }

    // Stops retrying once no device address is saved
    @Override
    public void run() {
        String address = PreferenceStore.getInstance().getString("address", "");
        if (address != null && !"".equals(address)) {
            // With the adapter missing or off, the tick does nothing and the timer keeps running,
            // so retries resume once Bluetooth is on.
            if(MyApplication.getBluetoothAdapter() != null && MyApplication.getBluetoothAdapter().isEnabled()) {
                new ConnectThread(this, address).start();
            };
        } else if(this.activity.timer != null) {
            this.activity.timer.cancel();
            this.activity.timer = null;
        };
    }

}
