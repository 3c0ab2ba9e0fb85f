/*
 * Handles a tap in the color list. The tapped DeviceStatus row's color becomes the shared
 * colorValue, and a concrete color is committed to carSpec and the label at once. Choosing 其他
 * opens a text input dialog instead, and the popup is dismissed at the end.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import ixlarex.test.com.gps.model.DeviceStatus;
import ixlarex.test.com.gps.utils.CustomDialogBuilder;

import galralor.test.com.gps.R;

/**
 * 颜色列表项点击监听
 */
class CarColorItemClickListener2 implements AdapterView.OnItemClickListener {
    final CarSettingModifyActivity activity;

    CarColorItemClickListener2(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
        // The adapter must supply DeviceStatus items, or this cast fails.
        DeviceStatus brand = (DeviceStatus) parent.getItemAtPosition(index);

        // Set before the checks so CarColorConfirmListener, which reads the same field, sees this
        // choice.
        activity.colorValue = brand.getColor();
        System.out.println("curCarColor:" + activity.colorValue);

        // 选中“其他”以外的有效值时保存并显示
        if (activity.colorValue != null && !activity.colorValue.equals("") && !activity.colorValue.equals("其他")) {
            activity.carSpec.setColor(activity.colorValue);
            activity.colorText.setText(activity.colorValue);
        }
        // 选中“其他”时弹出输入框
        if ("其他".equals(activity.colorValue)) {
            // The ColorItem callbacks reach the activity through this listener's activity field. A
            // typed color reaches carSpec only through the OK callback, and cancel keeps the old
            // color.
            new CustomDialogBuilder(activity).setLayout(R.layout.cmp_customer_actionbar)
                    .setInitListener(new ColorItemInputInitListener(this))
                    .setTitle("请输入").setConfirmListener(new ColorItemInputOkListener(this)).
                    setCancelListener(new ColorItemDialogCancelListener(this)).setWidth(600)
                    .build().show();
        }

        // 关闭PopupWindow
        activity.popupWindow.dismiss();
    }
}
