/*
 * Click handler that closes CarSettingActivity's popup and sets the window alpha back to 1.0, so
 * the activity window is fully opaque again.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;

class CarSettingDismissClickListener implements View.OnClickListener {
  final CarSettingActivity activity;

  CarSettingDismissClickListener(CarSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.popupWindow.dismiss();
    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
    params.alpha = 1.0f;
    activity.getWindow().setAttributes(params);
  }
}
