/*
 * Posted by MainHandler one second after sending the escape sequence; when run, it sets the shared
 * static BleState.busy flag to false.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.ble.BleState;

class ClearBluetoothFlagDelayRunnable implements Runnable {
    final MainHandler handler;

    ClearBluetoothFlagDelayRunnable(MainHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        BleState.busy = false;
    }
}
