package ixlarex.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;

/**
 * On the main thread: shows the picked pictures again.
 */
class ProblemfeedbackUpdateHandler extends Handler {
    final ProblemfeedbackActivity activity;

    ProblemfeedbackUpdateHandler(ProblemfeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.refreshImageViews();
    }
}
