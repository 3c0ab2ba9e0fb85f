/*
 * Runs on the Timer's background thread, not the main thread. It cancels the loading dialog
 * whether or not a reply has come.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

/**
 * 超时后关闭更换手机页的加载对话框
 */
class ChangePhoneCountdownTask extends TimerTask {
    final ChangePhoneActivity activity;

    ChangePhoneCountdownTask(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.cancel();
    }
}
