/*
 * Handler for the feedback activity that redraws its image views on every message it gets,
 * whatever the what code, and ignores what the message contains.
 */
package galralor.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;

class ProblemfeedbackHandler extends Handler {

    private final ProblemfeedbackActivity activity;

    ProblemfeedbackHandler(ProblemfeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.refreshImageViews();
    }
}
