/*
 * Dismiss listener for the popup: on dismissal it restores the activity window's alpha to 1, fully
 * opaque, writing the attributes back with setAttributes.
 */
package galralor.test.com.gps.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener
{
    CarSettingModifyActivity activity;
    PopupDismissListener(CarSettingModifyActivity target)
    {
        activity = target;
    }
    @Override
    public void onDismiss() {
        activity.popupWindow.dismiss();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
