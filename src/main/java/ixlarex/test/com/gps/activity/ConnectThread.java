/*
 * Makes one BleManager connect attempt to the address held by the parent check thread, using the
 * application's Bluetooth adapter, off the timer thread.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.BleManager;

class ConnectThread extends Thread {
    final ConnectCheckThread thread;

    ConnectThread(ConnectCheckThread connectCheckThread) {
        super();
        this.thread = connectCheckThread;
    }

    @Override
    public void run() {
        BleManager.getInstance(this.thread.task.activity).connect(this.thread.address, MyApplication.getBluetoothAdapter());
    }
}
