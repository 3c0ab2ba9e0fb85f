/*
 * Cancel button in the settings popup; it only dismisses popupWindow and leaves the window's
 * attributes untouched itself.
 */
package galralor.test.com.gps.activity;

import android.view.View;

//取消按钮
class DismissClickListener implements View.OnClickListener
{
    CarSettingModifyActivity activity;
    DismissClickListener(CarSettingModifyActivity target)
    {
        activity = target;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
