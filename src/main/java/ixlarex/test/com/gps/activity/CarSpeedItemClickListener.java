/*
 * Handles a tap in the speed list by storing the row's speed as selectedSpeed. Unlike the battery
 * and power lists, it neither applies the value nor closes the popup; CarSpeedConfirmListener does
 * that.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import ixlarex.test.com.gps.model.DeviceStatus;

class CarSpeedItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CarSettingActivity activity;

    CarSpeedItemClickListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
        DeviceStatus deviceStatus = (DeviceStatus) parent.getItemAtPosition(position);
        activity.selectedSpeed = deviceStatus.getSpeed();
        System.out.println("curCarSpeed:" + activity.selectedSpeed);
    }
}
