/*
 * Handles a tap in the motor power list: it takes the tapped DeviceStatus row's power into
 * powerValue, commits a concrete choice to carSpec and the power label, and closes the popup.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import ixlarex.test.com.gps.model.DeviceStatus;

/**
 * 电机功率列表项点击监听
 */
class CarPowerItemClickListener2 implements AdapterView.OnItemClickListener {
    final CarSettingModifyActivity activity;

    CarPowerItemClickListener2(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
        // The adapter must supply DeviceStatus items, or this cast throws.
        DeviceStatus brand = (DeviceStatus) parent.getItemAtPosition(index);

        activity.powerValue = brand.getPower();
        System.out.println("curCarPower:" + activity.powerValue);

        // 选中“其他”以外的有效值时保存并显示
        if (activity.powerValue != null && !activity.powerValue.equals("") && !activity.powerValue.equals("其他")) {
            activity.carSpec.setPower(activity.powerValue);
            activity.powerText.setText(activity.powerValue);
        }

        // 关闭PopupWindow
        activity.popupWindow.dismiss();
    }
}
