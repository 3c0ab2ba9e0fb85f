/*
 * Click handler that closes the activity's popupWindow and changes no other state, so any choice
 * not yet confirmed is dropped.
 */
package galralor.test.com.gps.activity;

import android.view.View;

class CarSettingCloseClickListener implements View.OnClickListener {
  final CarSettingActivity activity;

  CarSettingCloseClickListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.popupWindow.dismiss();
  }
}
