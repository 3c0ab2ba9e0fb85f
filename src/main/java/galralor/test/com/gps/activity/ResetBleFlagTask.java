/*
 * Runnable that clears the global BleState.busy flag on whatever thread or handler it is run.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.ble.BleState;

class ResetBleFlagTask implements Runnable {
  final MainActivity activity;

  ResetBleFlagTask(MainActivity activity) {
    this.activity = activity;
  }

  public void run() {
    BleState.busy = false;
  }
}
