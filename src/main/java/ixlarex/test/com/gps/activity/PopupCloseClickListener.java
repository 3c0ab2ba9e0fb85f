/*
 * Close button of the popup. It dismisses popupWindow and restores full window opacity by setting
 * alpha to 1 and writing the attributes back.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;

/**
 * 用于关闭PopupWindow的点击事件
 */
class PopupCloseClickListener implements View.OnClickListener {
    final CarSettingModifyActivity activity;

    PopupCloseClickListener(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 指定取消popupwindow
        activity.popupWindow.dismiss();
        // 查询背景值
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 背景设为不透明
        lp.alpha = 1f;
        // Without this call the alpha change stays in the local copy and the background remains
        // dimmed.
        activity.getWindow().setAttributes(lp);
    }
}
