/*
 * Timer task that closes the activity's loading dialog when it fires; loadingDialog must be
 * created before the task runs.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

/**
 * 取消等待框
 */
class CancelLoadingTask extends TimerTask {

    final CarSettingModifyActivity activity;

    CancelLoadingTask(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.cancel();
    }
}
