/*
 * Confirm button of the color popup. A stored colorValue other than null, empty or 其他 goes
 * straight into carSpec and the color label. The value 其他 instead opens a free-text dialog, whose
 * init, OK and cancel callbacks reach the activity through this listener.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.CustomDialogBuilder;

import galralor.test.com.gps.R;

/**
 * 确定选项
 */
class CarColorConfirmListener implements View.OnClickListener {
    final CarSettingModifyActivity activity;

    CarColorConfirmListener(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 选中“其他”以外的有效值时保存并显示
        if (activity.colorValue != null && !activity.colorValue.equals("") && !activity.colorValue.equals("其他")) {
            activity.carSpec.setColor(activity.colorValue);
            activity.colorText.setText(activity.colorValue);
        }
        // 选中“其他”时弹出输入框
        if ("其他".equals(activity.colorValue)) {
            // The popup closes right after this dialog opens, so a typed color is saved only when
            // ColorInputOkListener runs on OK.
            new CustomDialogBuilder(activity).setLayout(R.layout.cmp_customer_actionbar)
                    .setInitListener(new ColorInputInitListener(this))
                    .setTitle("请输入").setConfirmListener(new ColorInputOkListener(this)).
                    setCancelListener(new ColorDialogCancelListener(this)).setWidth(600)
                    .build().show();
        }
        // 关闭PopupWindow
        activity.popupWindow.dismiss();
    }
}
