/*
 * Timer task that, when its Timer fires it, cancels the utilHelper of the HistoricalActivity it
 * was built with.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class CancelTimerTask extends TimerTask
{
    final ixlarex.test.com.gps.activity.HistoricalActivity activity;

    CancelTimerTask(ixlarex.test.com.gps.activity.HistoricalActivity paramHistoricalActivity)
    {
        this.activity = paramHistoricalActivity;
    }

    @Override
    public void run()
    {
        // A java.util.Timer runs this on its own background thread, not on the UI thread.
        this.activity.utilHelper.cancel();
    }
}
