/*
 * Main-thread handler for GpsMainActivity. Message 1 starts a thread running ThreadRunnable when a
 * Bluetooth adapter exists, and message 5 writes the command prefix. Every message, handled or
 * not, then reaches the base handler.
 */
package galralor.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;

import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.ble.BluetoothInfo;

class MainHandler extends Handler {

    final GpsMainActivity activity;

    MainHandler(GpsMainActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void handleMessage( Message msg) {
        switch (msg.what) {
            case 1:
                if(MyApplication.getBluetoothAdapter() != null) {
                    // ThreadRunnable's run is empty, so this thread ends at once.
                    new Thread(new ThreadRunnable(this)).start();
                };
                break;
            // What 5 sends the command prefix. After 1000 ms ResetFlagRunnable clears
            // BleState.busy, so a new send can start.
            case 5:
                this.activity.writeBleData(BluetoothInfo.commandPrefix);
                this.activity.handler.postDelayed(new ResetFlagRunnable(this), 1000);
                break;
            default:
                ;
        }
        super.handleMessage(msg);
    }

}
