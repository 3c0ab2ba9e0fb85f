/*
 * Stops the LE scan, clears the scanning flag, hides the progress bar and releases the
 * pull-to-refresh layout so it springs back.
 */
package ixlarex.test.com.gps.ble;

import android.view.View;

import ixlarex.test.com.gps.application.MyApplication;

/**
 * Ends the pairing screen's scan after its 10 seconds.
 */
class ScanTimeoutTask implements Runnable {
    final QuitActivity activity;

    ScanTimeoutTask(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // stopLeScan must get the same callback instance that started the scan, which is why the
        // activity's own scanCallback is passed.
        MyApplication.getBluetoothAdapter().stopLeScan(activity.scanCallback);
        activity.scanning = false;
        activity.mProgressBar.setVisibility(View.GONE);
        activity.materialRefreshLayout.finishRefresh();
    }
}
