/*
 * Popup dismiss listener that sets CarSettingActivity's window alpha back to 1, so the window ends
 * fully opaque however the popup was closed.
 */
package ixlarex.test.com.gps.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class CarSettingDismissListener implements PopupWindow.OnDismissListener {
  final CarSettingActivity activity;

  CarSettingDismissListener(CarSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.popupWindow.dismiss();
    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
    lp.alpha = 1f;
    activity.getWindow().setAttributes(lp);
  }
}
