/*
 * Confirm button of the battery popup: it commits the value an earlier list tap stored in
 * batteryValue, then closes the popup.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

/**
 * 确定选项
 */
class CarBatteryConfirmListener2 implements View.OnClickListener {
    final CarSettingModifyActivity activity;

    CarBatteryConfirmListener2(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 选中“其他”以外的有效值时保存并显示
        if (activity.batteryValue != null && !activity.batteryValue.equals("") && !activity.batteryValue.equals("其他")) {
            activity.carSpec.setBattery(activity.batteryValue);
            activity.batteryText.setText(activity.batteryValue);
        }

        // 关闭PopupWindow
        activity.popupWindow.dismiss();
    }
}
