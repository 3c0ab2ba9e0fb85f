/*
 * When run, it sets the shared static BleState.busy flag to false, like the other reset runnables.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.ble.BleState;

class BleFlagResetRunnableFourth implements Runnable{

    final MainActivity owner;

    BleFlagResetRunnableFourth(MainActivity owner){

        this.owner = owner;
    }

    @Override
    public void run() {
        BleState.busy = false;
    }
}
