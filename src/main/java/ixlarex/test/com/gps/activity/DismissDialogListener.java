/*
 * Dialog cancel-button handler whose click does nothing. The activity reference it stores is not
 * read here.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * 取消按钮，不做处理
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final CarSettingModifyActivity activity;

    DismissDialogListener(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 什么也不做
    }
}
