/*
 * Timer task that cancels the feedback screen's loading dialog when the timer fires.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class ProblemfeedbackTimeoutTask extends TimerTask {
    final ProblemfeedbackActivity activity;

    ProblemfeedbackTimeoutTask(ProblemfeedbackActivity problemfeedbackActivity) {
        super();
        activity = problemfeedbackActivity;
    }

    @Override
    public void run() {
        activity.loadingDialog.cancel();
    }
}
