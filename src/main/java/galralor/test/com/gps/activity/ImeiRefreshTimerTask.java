/*
 * Timer task that cancels ImeiListActivity's progress dialog when it fires. It runs on the
 * java.util.Timer's own thread, not on the main thread.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class ImeiRefreshTimerTask extends TimerTask {
    final ImeiListActivity activity;

    ImeiRefreshTimerTask(ImeiListActivity imeiListActivity) {
        this.activity = imeiListActivity;
    }

    @Override
    public void run() {
        this.activity.progressDialog.cancel();
    }
}
