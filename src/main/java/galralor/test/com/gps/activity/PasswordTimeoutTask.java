package galralor.test.com.gps.activity;

import java.util.TimerTask;

/**
 * Closes the new-password progress dialog when the request runs too long.
 */
class PasswordTimeoutTask extends TimerTask {
    final NewPasswordActivity activity;

    PasswordTimeoutTask(NewPasswordActivity newPasswordActivity) {
        this.activity = newPasswordActivity;
    }

    @Override
    public void run() {
        activity.loadingDialog.cancel();
    }
}
