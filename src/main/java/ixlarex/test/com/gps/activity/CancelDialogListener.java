/*
 * Dialog button handler for the settings screen whose click does nothing, leaving the dialog's own
 * default handling as the only effect.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * 取消事件
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
    final CarSettingModifyActivity activity;

    CancelDialogListener(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 什么也不做
    }
}
