/*
 * Runnable that clears the shared BleState busy flag; FunctionFragment posts it one second after
 * writing the seat-lock bytes.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.ble.BleState;

class ResetBleBusyRunnable
        implements Runnable {
    final FunctionFragment fragment;

    ResetBleBusyRunnable(FunctionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BleState.busy = false;
    }

}
