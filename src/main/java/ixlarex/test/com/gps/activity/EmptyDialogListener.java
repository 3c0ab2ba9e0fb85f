/*
 * Dialog button handler with an empty click body, for buttons that need a listener but no action.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * 对话框按钮点击，不做处理
 */
class EmptyDialogListener implements DialogInterface.OnClickListener {
    final CarSettingModifyActivity activity;

    EmptyDialogListener(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 什么也不做
    }
}
