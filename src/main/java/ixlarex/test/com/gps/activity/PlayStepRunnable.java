package ixlarex.test.com.gps.activity;

import android.os.Message;

/**
 * Runnable that sends a what-1 message to HistoricalActivity's mainHandler and prints a trace
 * line. The message is built with new rather than taken from the pool.
 */
class PlayStepRunnable implements Runnable {
    final HistoricalActivity activity;

    PlayStepRunnable(HistoricalActivity paramHistoricalActivity) {
        this.activity = paramHistoricalActivity;
    }

    @Override
    public void run() {
        Message localMessage = new Message();
        localMessage.what = 1;
        this.activity.mainHandler.sendMessage(localMessage);
        System.out.println("走了2");
    }
}
