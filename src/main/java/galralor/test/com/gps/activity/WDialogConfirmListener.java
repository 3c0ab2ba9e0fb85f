/*
 * Confirm button of the warning dialog on the settings screen; choosing it calls the activity's
 * checkBinding method.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class WDialogConfirmListener implements DialogInterface.OnClickListener
{
    CarSettingModifyActivity activity;
    WDialogConfirmListener(CarSettingModifyActivity target)
    {
        activity = target;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.checkBinding();
    }
}
