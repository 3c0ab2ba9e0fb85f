/*
 * Click handler that only dismisses the activity's popupWindow. It leaves carInfo and every label
 * as they are.
 */
package galralor.test.com.gps.activity;

import android.view.View;

class CarSettingDismissClickListener2 implements View.OnClickListener {
  final CarSettingActivity activity;

  CarSettingDismissClickListener2(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.popupWindow.dismiss();
  }
}
