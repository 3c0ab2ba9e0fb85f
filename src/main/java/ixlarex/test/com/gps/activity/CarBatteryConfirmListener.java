/*
 * Confirm button for the battery popup: applies the battery value last picked in the list to
 * carInfo and its label, then closes the popup.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

class CarBatteryConfirmListener implements android.view.View.OnClickListener {
    final CarSettingActivity activity;

    CarBatteryConfirmListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Null, empty and the "其他" placeholder are skipped, so only a concrete value reaches
        // carInfo; the popup closes either way.
        if (activity.selectedBattery != null && !activity.selectedBattery.equals("") && !activity.selectedBattery.equals("其他")) {
            activity.carInfo.setBattery(activity.selectedBattery);
            activity.batteryText.setText(activity.selectedBattery);
        }
        activity.popupWindow.dismiss();
    }
}
