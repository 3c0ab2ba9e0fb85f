/*
 * Closes popupWindow and sets the window's alpha back to 1, fully opaque; the changed attributes
 * only take effect once written back with setAttributes.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;

class PopupCloseClickListener implements View.OnClickListener
{
    CarSettingModifyActivity activity;
    PopupCloseClickListener(CarSettingModifyActivity target)
    {
        activity = target;
    }
    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
