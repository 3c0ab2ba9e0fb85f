/*
 * Timer task that cancels the trajectory screen's loading dialog when it fires, ending the wait
 * shown for the history request.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class TrajectoryCancelTask extends TimerTask {
  final Trajectoryactivity activity;

  TrajectoryCancelTask(Trajectoryactivity trajectoryactivity) {
    super();
    activity = trajectoryactivity;
  }

  @Override
  public void run() {
    activity.loadingDialog.cancel();
  }
}
