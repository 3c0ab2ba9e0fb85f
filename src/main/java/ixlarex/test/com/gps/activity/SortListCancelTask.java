/*
 * Timer task that cancels the sort list's loading dialog when it fires; java.util.Timer runs it on
 * the timer's own thread.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class SortListCancelTask extends TimerTask {
  final SortListActivity activity;

  SortListCancelTask(SortListActivity sortlistactivity) {
    super();
    activity = sortlistactivity;
  }

  @Override
  public void run() {
    activity.loadingDialog.cancel();
  }
}
