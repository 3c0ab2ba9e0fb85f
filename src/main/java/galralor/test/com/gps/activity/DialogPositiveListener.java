/*
 * Positive button of a dialog on the settings screen; choosing it hands control to the activity's
 * showUnbindWarning method, nothing else.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class DialogPositiveListener implements android.content.DialogInterface.OnClickListener
{
    CarSettingModifyActivity activity;
    DialogPositiveListener(CarSettingModifyActivity target)
    {
        activity = target;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.showUnbindWarning();
    }
}
