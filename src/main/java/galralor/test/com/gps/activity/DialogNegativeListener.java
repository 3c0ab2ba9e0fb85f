/*
 * Negative button of a dialog on the settings screen; it takes no action of its own and leaves the
 * activity's state unchanged.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class DialogNegativeListener implements android.content.DialogInterface.OnClickListener
{
    CarSettingModifyActivity activity;
    DialogNegativeListener(CarSettingModifyActivity target)
    {
        activity = target;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
