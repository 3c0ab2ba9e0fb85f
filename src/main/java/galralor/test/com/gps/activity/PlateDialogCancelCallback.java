/*
 * Cancel step of the frame-number dialog; unlike the colour cancel callbacks it closes the
 * activity's popupWindow.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.utils.DialogConfirmCallback;

class PlateDialogCancelCallback implements DialogConfirmCallback
{
    PlateNumberClickListener activity;
    PlateDialogCancelCallback(PlateNumberClickListener target)
    {
        activity = target;

    }
    @Override
    public void onClick(View v, View contentView) {
        activity.activity.popupWindow.dismiss();
    }
}
