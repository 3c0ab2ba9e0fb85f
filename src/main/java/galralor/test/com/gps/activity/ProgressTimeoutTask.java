/*
 * Timer task that cancels the feedback activity's loading dialog when it fires, which ends the
 * progress display after its scheduled delay.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class ProgressTimeoutTask extends TimerTask {

    private final ProblemfeedbackActivity activity;

    ProgressTimeoutTask(ProblemfeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 进度条
        activity.loadingDialog.cancel();
    }
}
