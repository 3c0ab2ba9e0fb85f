/*
 * Neutral button of the warning dialog on the settings screen; it takes no action of its own.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class WDialogNeutralListener implements DialogInterface.OnClickListener
{
    CarSettingModifyActivity activity;
    WDialogNeutralListener(CarSettingModifyActivity target)
    {
        activity = target;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
