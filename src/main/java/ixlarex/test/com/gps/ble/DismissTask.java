/*
 * Timer task that closes the given loading dialog when the delay set in LoadingDialog.show runs
 * out.
 */
package ixlarex.test.com.gps.ble;

import java.util.TimerTask;

class DismissTask extends TimerTask {
    final LoadingDialog dialog;

    DismissTask(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.closeDialog();
    }
}
