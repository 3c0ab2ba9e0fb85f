/*
 * Timer task that, when its Timer fires it, cancels the loadingDialog of the ImeiListActivity it
 * was built with.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class CancelLoginTimerTask extends TimerTask
{
    final ixlarex.test.com.gps.activity.ImeiListActivity activity;

    CancelLoginTimerTask(ixlarex.test.com.gps.activity.ImeiListActivity paramImeiListActivity)
    {
        this.activity = paramImeiListActivity;
    }

    @Override
    public void run()
    {
        // A java.util.Timer runs this on its own background thread, not on the UI thread.
        this.activity.loadingDialog.cancel();
    }
}
