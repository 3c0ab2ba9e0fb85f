/*
 * Each click starts a new thread running PayActivity's checkPayRunnable, so a second click starts
 * another run.
 */
package galralor.test.com.gps.activity;

import android.view.View;

class PayClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayClickListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onClick(View view) {
        new Thread(activity.checkPayRunnable).start();
    }
}
