/*
 * On a message with what 1, rebuilds HistoricalActivity's trajectory page by calling
 * initTrajectoryPage. PlaybackStarter sends such a message to the activity's handler1.
 */
package galralor.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;

class PlaybackResumeHandler extends Handler {
    final HistoricalActivity activity;

    PlaybackResumeHandler(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            this.activity.initTrajectoryPage();
            System.out.println("走了3");
        }
    }
}
