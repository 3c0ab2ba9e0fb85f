/*
 * A timer task that cancels RegisterActivity's loading dialog when it fires. run() reads the
 * dialog field at that moment, not when the task is built.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

/**
 * 关闭弹窗任务
 */
class DismissProgressTask extends TimerTask {
    final RegisterActivity activity;

    DismissProgressTask(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.cancel();
    }
}
