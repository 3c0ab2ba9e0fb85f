/*
 * Timer task that cancels the sort list screen's loading dialog when the timer fires it, on the
 * timer's own thread.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class CancelLoadingTask extends TimerTask {
    final SortListActivity activity;
    CancelLoadingTask(SortListActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.cancel();
    }
}
