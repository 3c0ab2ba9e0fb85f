/*
 * Popup cancel button. It dismisses popupWindow and then sets the activity window's alpha back to
 * 1, so a dimmed background is undone.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;

/**
 * PopupWindow中取消按钮的处理监听事件
 */
class PopupCancelClickListener implements View.OnClickListener {
    final CarSettingModifyActivity activity;

    PopupCancelClickListener(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        // 查询背景值
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 背景设为不透明
        lp.alpha = 1f;
        // Editing lp alone has no effect on screen until it is passed back through setAttributes.
        activity.getWindow().setAttributes(lp);
    }
}
