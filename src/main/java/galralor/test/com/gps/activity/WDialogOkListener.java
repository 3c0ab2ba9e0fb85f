/*
 * OK button of a dialog on the settings screen; like WDialogConfirmListener it calls the
 * activity's checkBinding method.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class WDialogOkListener implements DialogInterface.OnClickListener
{
    CarSettingModifyActivity activity;
    WDialogOkListener(CarSettingModifyActivity target)
    {
        activity = target;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.checkBinding();
    }
}
