/*
 * Closes popupWindow and restores the window's alpha to 1, fully opaque; the attributes are
 * fetched, changed and written back with setAttributes to take effect.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;

class PopupDismissClickListener implements View.OnClickListener
{
    CarSettingModifyActivity activity;
    PopupDismissClickListener(CarSettingModifyActivity target)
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
