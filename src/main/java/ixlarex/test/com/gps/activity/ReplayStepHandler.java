package ixlarex.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for HistoricalActivity that answers what-1 messages by calling bindPageViews and
 * printing a trace line. Messages with other codes only reach the base Handler.
 */
class ReplayStepHandler extends Handler {
    final ixlarex.test.com.gps.activity.HistoricalActivity activity;

    ReplayStepHandler(ixlarex.test.com.gps.activity.HistoricalActivity paramHistoricalActivity) {
        this.activity = paramHistoricalActivity;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        if (1 == paramMessage.what) {
            this.activity.bindPageViews();
            System.out.println("走了3");
        }
    }
}
