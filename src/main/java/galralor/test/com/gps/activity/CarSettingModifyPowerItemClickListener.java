/*
 * Handles a tap in the power list on the modify screen. It stores the tapped DeviceConfig's power
 * in powerChoice. A usable value is written to carParams and powerText, and the popup closes in
 * every case.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import galralor.test.com.gps.model.DeviceConfig;

class CarSettingModifyPowerItemClickListener implements AdapterView.OnItemClickListener {
  final CarSettingModifyActivity activity;

  CarSettingModifyPowerItemClickListener(CarSettingModifyActivity carSettingModifyActivity)
  {
    this.activity = carSettingModifyActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The adapter must hold DeviceConfig items, or this cast throws ClassCastException.
    DeviceConfig localDeviceConfig = (DeviceConfig)paramAdapterView.getItemAtPosition(paramInt);
    this.activity.powerChoice = localDeviceConfig.getPower();
    System.out.println("curCarPower:" + this.activity.powerChoice);
    // For null, empty or "其他", powerChoice is still overwritten. carParams and powerText keep
    // their earlier value.
    if ((this.activity.powerChoice != null) && (!this.activity.powerChoice.equals("")) && (!this.activity.powerChoice.equals("其他")))
    {
      this.activity.carParams.setPower(this.activity.powerChoice);
      this.activity.powerText.setText(this.activity.powerChoice);
    }
    this.activity.popupWindow.dismiss();
  }
}
