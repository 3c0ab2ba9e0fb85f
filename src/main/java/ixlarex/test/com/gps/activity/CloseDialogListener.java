/*
 * Dialog button handler that opens the unbind confirmation by calling the activity's
 * showUnbindDialog, ignoring the which argument.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * 显示解除绑定对话框
 */
class CloseDialogListener implements DialogInterface.OnClickListener {
    final CarSettingModifyActivity activity;

    CloseDialogListener(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showUnbindDialog();
    }
}
