/*
 * Timer task that cancels ModifyPasswordActivity's loading dialog when its Timer fires.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

/**
 * 取消加载对话框的定时任务
 */
class CancelDialogTask extends TimerTask {
    final ModifyPasswordActivity activity;

    CancelDialogTask(ModifyPasswordActivity modifyPasswordActivity) {
        activity = modifyPasswordActivity;
    }

    @Override
    public void run() {
        // This runs on the Timer's own background thread, not on the UI thread.
        activity.loadingDialog.cancel();// 取消提示对话框
    }
}
