/*
 * Handles a tap in the power list: records the tapped DeviceStatus row's power as selectedPower,
 * applies it straight away when it is a concrete value, and closes the popup.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import ixlarex.test.com.gps.model.DeviceStatus;

class CarPowerItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CarSettingActivity activity;

    CarPowerItemClickListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
        DeviceStatus deviceStatus = (DeviceStatus) parent.getItemAtPosition(position);
        // Kept on the activity so CarPowerConfirmListener sees the same selection.
        activity.selectedPower = deviceStatus.getPower();
        System.out.println("curCarPower:" + activity.selectedPower);
        // A "其他", empty or null value is recorded but not applied.
        if (activity.selectedPower != null && !activity.selectedPower.equals("") && !activity.selectedPower.equals("其他")) {
            activity.carInfo.setPower(activity.selectedPower);
            activity.powerText.setText(activity.selectedPower);
        }
        activity.popupWindow.dismiss();
    }
}
