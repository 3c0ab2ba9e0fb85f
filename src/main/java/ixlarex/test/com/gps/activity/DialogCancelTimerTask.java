/*
 * TimerTask that cancels RegisterActivity's progressDialog when its Timer fires; a java.util.Timer
 * runs it on the Timer's own thread.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class DialogCancelTimerTask extends TimerTask {
    final RegisterActivity activity;

    DialogCancelTimerTask(RegisterActivity registeractivity)
    {
        super();
        activity = registeractivity;
    }

    @Override
    public void run()
    {
        activity.progressDialog.cancel();
    }
}
