/*
 * Timer task that, when its Timer fires, cancels the loading dialog of ModifyPasswordActivity,
 * closing the wait indicator after a delay.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class CancelDialogTask extends TimerTask {
    final ModifyPasswordActivity activity;

    CancelDialogTask(final ModifyPasswordActivity modifyPasswordActivity) {
        activity = modifyPasswordActivity;
    }

    @Override
    public void run() {
        activity.loadingDialog.cancel();
    }
}
