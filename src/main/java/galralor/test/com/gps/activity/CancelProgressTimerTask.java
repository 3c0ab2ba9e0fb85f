/*
 * Timer task that closes the settings screen's loading dialog; run executes on the Timer's own
 * thread.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class CancelProgressTimerTask extends TimerTask
{
    CarSettingModifyActivity activity;
    CancelProgressTimerTask(CarSettingModifyActivity target)
    {
        activity = target;
    }
    @Override
    public void run()
    {
        activity.loadingDialog.cancel();
    }
}
