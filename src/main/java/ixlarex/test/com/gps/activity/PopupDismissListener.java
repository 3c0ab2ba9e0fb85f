/*
 * Dismiss callback for the popup. Whenever popupWindow closes, it sets the activity window's alpha
 * back to 1, so any path that dismisses the popup also undoes the dimming.
 */
package ixlarex.test.com.gps.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow消失时，背景恢复亮度
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final CarSettingModifyActivity activity;

    PopupDismissListener(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // 指定取消popupwindow
        activity.popupWindow.dismiss();
        // 查询背景值
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 背景设为不透明
        lp.alpha = 1f;
        // The attributes must be reassigned for the new alpha to take effect.
        activity.getWindow().setAttributes(lp);
    }
}
