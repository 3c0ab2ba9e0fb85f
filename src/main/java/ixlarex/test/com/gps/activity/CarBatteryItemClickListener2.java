/*
 * Handles a tap in the battery list: it reads the tapped DeviceStatus row's battery into the
 * shared batteryValue field, commits a concrete choice to carSpec and the label, and closes the
 * popup.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import ixlarex.test.com.gps.model.DeviceStatus;

/**
 * 电池容量列表项点击监听
 */
class CarBatteryItemClickListener2 implements AdapterView.OnItemClickListener {
    final CarSettingModifyActivity activity;

    CarBatteryItemClickListener2(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
        // The list adapter must hold DeviceStatus items, or this cast throws ClassCastException.
        DeviceStatus brand = (DeviceStatus) parent.getItemAtPosition(index);

        // CarBatteryConfirmListener2 reads this same field, so a later confirm commits the last
        // tapped value.
        activity.batteryValue = brand.getBattery();
        System.out.println("curCarBattery:" + activity.batteryValue);

        // 选中“其他”以外的有效值时保存并显示
        if (activity.batteryValue != null && !activity.batteryValue.equals("") && !activity.batteryValue.equals("其他")) {
            activity.carSpec.setBattery(activity.batteryValue);
            activity.batteryText.setText(activity.batteryValue);
        }

        // 关闭PopupWindow
        activity.popupWindow.dismiss();
    }
}
