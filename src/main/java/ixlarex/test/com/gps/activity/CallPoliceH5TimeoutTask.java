/*
 * Timer task that cancels the CallPoliceH5Activity's loading dialog when it runs, on the timer's
 * own thread.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class CallPoliceH5TimeoutTask extends TimerTask {
  final CallPoliceH5Activity activity;

  CallPoliceH5TimeoutTask(CallPoliceH5Activity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.loadingDialog.cancel();
  }
}
