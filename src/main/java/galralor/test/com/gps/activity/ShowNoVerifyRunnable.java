/*
 * Shows the not-verified toast. BleWriteThread posts it with runOnUiThread because the toast must
 * be shown from the main thread.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.ToastUtils;

class ShowNoVerifyRunnable implements Runnable {

    final BleWriteThread thread;

    ShowNoVerifyRunnable(BleWriteThread thread) {
        this.thread  = thread;
    }

    @Override
    public void run() {
        ToastUtils.show(this.thread.activity, R.string.no_verify);
    }

}
