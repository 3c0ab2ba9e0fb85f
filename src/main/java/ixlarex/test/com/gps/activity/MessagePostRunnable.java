package ixlarex.test.com.gps.activity;

import android.os.Message;

/**
 * Runnable that sends a what-1 message to HistoricalActivity's updateHandler. Message.obtain takes
 * the message from the pool with updateHandler already set as its target.
 */
class MessagePostRunnable implements Runnable {
    final HistoricalActivity activity;

    MessagePostRunnable(HistoricalActivity paramHistoricalActivity) {
        this.activity = paramHistoricalActivity;
    }

    @Override
    public void run() {
        this.activity.updateHandler.sendMessage(Message.obtain(this.activity.updateHandler, 1));
    }
}
