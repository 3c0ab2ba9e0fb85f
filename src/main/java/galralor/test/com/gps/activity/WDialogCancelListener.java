/*
 * Cancel button of the warning dialog on the settings screen; it takes no action of its own.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class WDialogCancelListener implements DialogInterface.OnClickListener
{
    CarSettingModifyActivity activity;
    WDialogCancelListener(CarSettingModifyActivity target)
    {
        activity = target;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
