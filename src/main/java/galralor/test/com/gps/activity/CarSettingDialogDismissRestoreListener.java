/*
 * Click handler that closes popupWindow and then restores the activity window's alpha. The window
 * is fully opaque again once the popup is gone.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;

class CarSettingDialogDismissRestoreListener implements View.OnClickListener {
  final CarSettingActivity activity;

  CarSettingDialogDismissRestoreListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.popupWindow.dismiss();
    WindowManager.LayoutParams localLayoutParams = this.activity.getWindow().getAttributes();
    // An alpha of 1.0 means fully opaque. Without this reset, any lower alpha set on the window
    // would remain after the popup closes.
    localLayoutParams.alpha = 1.0F;
    this.activity.getWindow().setAttributes(localLayoutParams);
  }
}
