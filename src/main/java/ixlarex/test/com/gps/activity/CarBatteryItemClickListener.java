/*
 * Handles a tap in the battery list: reads the tapped DeviceStatus row, stores its battery in the
 * activity's selectedBattery, applies it at once when it is a concrete value, and closes the
 * popup.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import ixlarex.test.com.gps.model.DeviceStatus;

class CarBatteryItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CarSettingActivity activity;

    CarBatteryItemClickListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
        DeviceStatus deviceStatus = (DeviceStatus) parent.getItemAtPosition(position);
        // Kept on the activity so CarBatteryConfirmListener can apply the same choice later.
        activity.selectedBattery = deviceStatus.getBattery();
        System.out.println("curCarBattery:" + activity.selectedBattery);
        // Null, empty or "其他" values are recorded but leave carInfo and the label unchanged.
        if (activity.selectedBattery != null && !activity.selectedBattery.equals("") && !activity.selectedBattery.equals("其他")) {
            activity.carInfo.setBattery(activity.selectedBattery);
            activity.batteryText.setText(activity.selectedBattery);
        }
        activity.popupWindow.dismiss();
    }
}
