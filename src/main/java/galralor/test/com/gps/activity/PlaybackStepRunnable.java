/*
 * Runnable for one playback step. It sends a message with what 1 to HistoricalActivity's
 * mainHandler; PlaybackProgressHandler responds to that code by advancing the bar.
 */
package galralor.test.com.gps.activity;

import android.os.Message;

class PlaybackStepRunnable implements Runnable {
    final HistoricalActivity activity;

    PlaybackStepRunnable(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        this.activity.mainHandler.sendMessage(message);
        System.out.println("走了2");
    }
}
