/*
 * Timer task, scheduled by the date pick handler, that cancels the track screen's loading dialog
 * when it fires.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class TrackTimeoutTask extends TimerTask {
    final Trajectoryactivity activity;
    TrackTimeoutTask(Trajectoryactivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.cancel();
    }
}
