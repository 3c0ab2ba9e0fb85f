/*
 * Runnable that sends a message with what 1 to HistoricalActivity's handler1. The message is taken
 * from the Message pool with Message.obtain.
 */
package galralor.test.com.gps.activity;

import android.os.Message;

class PlaybackStarter implements Runnable {
    final HistoricalActivity activity;

    PlaybackStarter(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void run() {
        this.activity.handler1.sendMessage(Message.obtain(this.activity.handler1, 1));
    }
}
