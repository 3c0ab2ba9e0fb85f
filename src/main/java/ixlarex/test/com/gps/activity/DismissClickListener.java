/*
 * Click handler that only dismisses the activity's shared popupWindow, with no direct change to
 * the window alpha.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

/**
 * 关闭PopupWindow
 */
class DismissClickListener implements View.OnClickListener {
    final CarSettingModifyActivity activity;

    DismissClickListener(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
