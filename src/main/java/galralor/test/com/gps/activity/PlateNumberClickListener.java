/*
 * Opens an input dialog on the content_dialog layout, titled 请输入, width 600, whose init, confirm
 * and cancel steps are the three Plate callbacks, each given this listener so they can reach the
 * activity.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogBuilder;

class PlateNumberClickListener  implements View.OnClickListener
{
    CarSettingModifyActivity activity;
    PlateNumberClickListener(CarSettingModifyActivity target)
    {
        activity = target;
    }

    @Override
    public void onClick(View v) {
        new DialogBuilder(activity).setContentLayout(R.layout.content_dialog).setInitCallback(new PlateDialogInitCallback(this)).
                setTitle("请输入").setConfirmCallback(new PlateDialogConfirmCallback(this)).setCancelCallback(new PlateDialogCancelCallback(this)).setWidth(600).create().show();

    }
}
