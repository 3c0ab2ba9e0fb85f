/*
 * Runs the BLE connect call for the saved address on its own thread, using the application's
 * Bluetooth adapter, so the calling thread doesn't wait for it.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.ble.BleManager;

class ConnectRunThread extends Thread {

    final ConnectThread connectThread;

    ConnectRunThread(ConnectThread connectThread) {
        this.connectThread  = connectThread;
    }

    @Override
    public void run() {
        BleManager.getInstance(this.connectThread.task.activity).connect(this.connectThread.address, MyApplication.getBluetoothAdapter());
    }

}
