/*
 * Handles a tap in the battery list. It reads the DeviceConfig at the tapped position and stores
 * its battery string in the activity's batteryValue. A usable value is applied to carInfo and
 * batteryText, and the popup closes in every case.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import galralor.test.com.gps.model.DeviceConfig;

class CarBatteryItemClickListener implements AdapterView.OnItemClickListener {
  final CarSettingActivity activity;

  CarBatteryItemClickListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The adapter must hold DeviceConfig items, or this cast throws ClassCastException.
    DeviceConfig localDeviceConfig = (DeviceConfig)paramAdapterView.getItemAtPosition(paramInt);
    this.activity.batteryValue = localDeviceConfig.getBattery();
    System.out.println("curCarBattery:" + this.activity.batteryValue);
    // The filter matches the confirm button. For null, empty or "其他", batteryValue is still
    // overwritten but carInfo and the label stay unchanged.
    if ((this.activity.batteryValue != null) && (!this.activity.batteryValue.equals("")) && (!this.activity.batteryValue.equals("其他")))
    {
      this.activity.carInfo.setBattery(this.activity.batteryValue);
      this.activity.batteryText.setText(this.activity.batteryValue);
    }
    this.activity.popupWindow.dismiss();
  }
}
