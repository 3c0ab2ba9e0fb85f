/*
 * Timer task that cancels the activity's progress dialog when it fires; it runs on the Timer's own
 * thread, not the UI thread.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class CancelLoadingTask2 extends TimerTask {
    final HandBindingActivity activity;

    CancelLoadingTask2(HandBindingActivity handBindingActivity) {
        super();
        this.activity = handBindingActivity;
    }

    @Override
    public void run() {
        this.activity.dialog.cancel();
    }
}
