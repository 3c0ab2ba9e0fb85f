/*
 * Handles a tap in the power list. It reads the DeviceConfig at the tapped position and stores its
 * power string in the activity's powerValue. A usable value is applied to carInfo and powerText,
 * and the popup closes in every case.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import galralor.test.com.gps.model.DeviceConfig;

class CarPowerItemClickListener implements AdapterView.OnItemClickListener {
  final CarSettingActivity activity;

  CarPowerItemClickListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The adapter must hold DeviceConfig items, or this cast throws ClassCastException.
    DeviceConfig localDeviceConfig = (DeviceConfig)paramAdapterView.getItemAtPosition(paramInt);
    this.activity.powerValue = localDeviceConfig.getPower();
    System.out.println("curCarPower:" + this.activity.powerValue);
    // For null, empty or "其他", powerValue is still overwritten but carInfo and powerText are left
    // as they were.
    if ((this.activity.powerValue != null) && (!this.activity.powerValue.equals("")) && (!this.activity.powerValue.equals("其他")))
    {
      this.activity.carInfo.setPower(this.activity.powerValue);
      this.activity.powerText.setText(this.activity.powerValue);
    }
    this.activity.popupWindow.dismiss();
  }
}
