/*
 * Click handler that closes CarSettingActivity's popup window and sets the activity window's alpha
 * back to 1, fully opaque, by rewriting its layout attributes.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;

class CarSettingDismissClickListener implements View.OnClickListener {
  final CarSettingActivity activity;

  CarSettingDismissClickListener(CarSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.popupWindow.dismiss();
    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
    lp.alpha = 1f;
    activity.getWindow().setAttributes(lp);
  }
}
