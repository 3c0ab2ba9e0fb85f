/*
 * Click handler that only dismisses the activity's popupWindow. It writes nothing to carInfo or to
 * any label.
 */
package galralor.test.com.gps.activity;

import android.view.View;

class CarSettingCancelClickListener implements View.OnClickListener {
  final CarSettingActivity activity;

  CarSettingCancelClickListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.popupWindow.dismiss();
  }
}
