/*
 * Timer task that closes CarListActivity's loading dialog when it fires, so the dialog ends even
 * if no reply arrives.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class CarListTimeoutTask extends TimerTask {
    final CarListActivity activity;

    CarListTimeoutTask(CarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.cancel();
    }
}
