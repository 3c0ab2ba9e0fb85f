/*
 * Timer task that cancels the CarListActivity's loading dialog when it runs, on the timer's
 * thread.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class CarListTimeoutTask extends TimerTask {
  final CarListActivity activity;

  CarListTimeoutTask(CarListActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.loadingDialog.cancel();
  }
}
