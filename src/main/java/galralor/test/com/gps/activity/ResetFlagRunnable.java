/*
 * Clears BleState.busy. MainHandler posts it to run 1000 ms after writing the command prefix.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.ble.BleState;

class ResetFlagRunnable implements Runnable {

    final MainHandler handler;

    ResetFlagRunnable(MainHandler handler) {
        this.handler  = handler;
    }

    @Override
    public void run() {
        BleState.busy = false;
    }

}
