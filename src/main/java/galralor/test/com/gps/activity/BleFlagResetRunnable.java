/*
 * A Runnable that sets the static BleState.busy flag back to false on whichever thread runs it.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.ble.BleState;

class BleFlagResetRunnable implements Runnable {

    final MainActivity owner;
    BleFlagResetRunnable(MainActivity owner){
        this.owner =owner;
    }

    @Override
    public void run() {
        BleState.busy = false;
    }
}
