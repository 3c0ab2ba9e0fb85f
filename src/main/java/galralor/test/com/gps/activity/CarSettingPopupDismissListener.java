/*
 * Dismiss listener for CarSettingActivity's popup: whenever the popup closes, the window alpha is
 * reset to 1.0 so the screen is fully opaque. It also calls dismiss() on the popup once more.
 */
package galralor.test.com.gps.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class CarSettingPopupDismissListener implements PopupWindow.OnDismissListener {
    final CarSettingActivity activity;

    CarSettingPopupDismissListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupWindow.dismiss();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }
}
