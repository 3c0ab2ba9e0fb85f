/*
 * Runnable that shows the no_verify string as a toast; BleDataThread posts it with runOnUiThread
 * so the toast appears on the UI thread.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.utils.ToastUtil;

import galralor.test.com.gps.R;

class NoVerifyToastTask implements Runnable {
    final BleDataThread thread;

    NoVerifyToastTask(BleDataThread bleDataThread) {
        this.thread = bleDataThread;
    }

    @Override
    public void run() {
        ToastUtil.show(this.thread.activity, R.string.no_verify);
    }
}
