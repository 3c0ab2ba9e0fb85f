/*
 * Click handler for the modify screen that changes nothing. It shows a toast saying the user, as
 * the car's user, has no permission to modify.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.utils.ToastUtils;

class CarSettingModifyNoPermissionListener implements View.OnClickListener {
  final CarSettingModifyActivity activity;

  CarSettingModifyNoPermissionListener(CarSettingModifyActivity carSettingModifyActivity)
  {
    this.activity = carSettingModifyActivity;
  }

  public void onClick(View paramView)
  {
    ToastUtils.show(this.activity, "您是用车人没有修改权限");
  }
}
