/*
 * Confirm button of the battery popup. It copies the activity's batteryValue, which
 * CarBatteryItemClickListener fills, into carInfo and batteryText, then closes popupWindow.
 */
package galralor.test.com.gps.activity;

import android.view.View;

class CarBatteryConfirmClickListener implements View.OnClickListener {
  final CarSettingActivity activity;

  CarBatteryConfirmClickListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(View paramView)
  {
    // Null, empty and "其他" are skipped, so carInfo keeps its earlier battery. For example,
    // batteryValue "其他" only dismisses the popup.
    if ((this.activity.batteryValue != null) && (!this.activity.batteryValue.equals("")) && (!this.activity.batteryValue.equals("其他")))
    {
      this.activity.carInfo.setBattery(this.activity.batteryValue);
      this.activity.batteryText.setText(this.activity.batteryValue);
    }
    this.activity.popupWindow.dismiss();
  }
}
