/*
 * Runnable for the function fragment; running it only resets the shared static BleState.busy flag
 * to false, nothing else.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.ble.BleState;

class ClearBluetoothFlagRunnable4 implements Runnable {
    final FunctionFragment fragment;

    ClearBluetoothFlagRunnable4(FunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BleState.busy = false;
    }
}
