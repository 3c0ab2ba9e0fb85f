/*
 * Timer task that closes HandBindingActivity's loading dialog when it fires, whether or not the
 * binding reply has arrived.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class BindTimeoutTask extends TimerTask {

    final HandBindingActivity activity;

    BindTimeoutTask(HandBindingActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void run() {
        this.activity.loadingDialog.cancel();
    }

}
