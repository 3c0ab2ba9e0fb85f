/*
 * Handles a tap in the battery list on the modify screen. It stores the tapped DeviceConfig's
 * battery in batteryChoice. A usable value is written to carParams and batteryText, and the popup
 * closes in every case.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import galralor.test.com.gps.model.DeviceConfig;

class CarSettingModifyBatteryItemClickListener implements AdapterView.OnItemClickListener {
  final CarSettingModifyActivity activity;

  CarSettingModifyBatteryItemClickListener(CarSettingModifyActivity carSettingModifyActivity)
  {
    this.activity = carSettingModifyActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The adapter must hold DeviceConfig items, or this cast throws ClassCastException.
    DeviceConfig localDeviceConfig = (DeviceConfig)paramAdapterView.getItemAtPosition(paramInt);
    this.activity.batteryChoice = localDeviceConfig.getBattery();
    System.out.println("curCarBattery:" + this.activity.batteryChoice);
    // For null, empty or "其他", batteryChoice is still overwritten. carParams and the label keep
    // their earlier value.
    if ((this.activity.batteryChoice != null) && (!this.activity.batteryChoice.equals("")) && (!this.activity.batteryChoice.equals("其他")))
    {
      this.activity.carParams.setBattery(this.activity.batteryChoice);
      this.activity.batteryText.setText(this.activity.batteryChoice);
    }
    this.activity.popupWindow.dismiss();
  }
}
