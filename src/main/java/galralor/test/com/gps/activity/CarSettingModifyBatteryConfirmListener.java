/*
 * Confirm button of the battery popup on the modify screen. It applies the activity's
 * batteryChoice to carParams and batteryText when usable, then closes popupWindow.
 */
package galralor.test.com.gps.activity;

import android.view.View;

class CarSettingModifyBatteryConfirmListener implements View.OnClickListener {
  final CarSettingModifyActivity activity;

  CarSettingModifyBatteryConfirmListener(CarSettingModifyActivity carSettingModifyActivity)
  {
    this.activity = carSettingModifyActivity;
  }

  public void onClick(View paramView)
  {
    // Null, empty and "其他" are skipped. For example, a batteryChoice of "其他" only closes the popup
    // and carParams keeps its battery.
    if ((this.activity.batteryChoice != null) && (!this.activity.batteryChoice.equals("")) && (!this.activity.batteryChoice.equals("其他")))
    {
      this.activity.carParams.setBattery(this.activity.batteryChoice);
      this.activity.batteryText.setText(this.activity.batteryChoice);
    }
    this.activity.popupWindow.dismiss();
  }
}
