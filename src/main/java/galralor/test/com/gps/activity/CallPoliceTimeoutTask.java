/*
 * Timer task that closes CallPoliceH5Activity's loading dialog when it fires, which limits how
 * long the spinner stays up without a reply.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class CallPoliceTimeoutTask extends TimerTask {
    final CallPoliceH5Activity activity;

    CallPoliceTimeoutTask(CallPoliceH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.cancel();
    }
}
