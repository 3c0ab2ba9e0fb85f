/*
 * Handles a tap in the speed list. It records the tapped DeviceConfig's speed in speedValue
 * without touching carInfo or closing the popup; CarSpeedConfirmClickListener applies the value
 * later.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import galralor.test.com.gps.model.DeviceConfig;

class CarSpeedItemClickListener implements AdapterView.OnItemClickListener {
  final CarSettingActivity activity;

  CarSpeedItemClickListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The adapter must hold DeviceConfig items, or this cast throws ClassCastException.
    DeviceConfig localDeviceConfig = (DeviceConfig)paramAdapterView.getItemAtPosition(paramInt);
    this.activity.speedValue = localDeviceConfig.getSpeed();
    System.out.println("curCarSpeed:" + this.activity.speedValue);
  }
}
