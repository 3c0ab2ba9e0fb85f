package ixlarex.test.com.gps.ble;

import ixlarex.test.com.gps.ble.refresh.MaterialRefreshLayout;
import ixlarex.test.com.gps.ble.refresh.MaterialRefreshListener;

/**
 * Pulling the device list down scans again; the pull ends with the scan.
 */
class RefreshListener implements MaterialRefreshListener {
    final QuitActivity activity;

    RefreshListener(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout layout) {
        activity.searchImageView_quit();
        if (!activity.scanning) {
            layout.finishRefresh();
        }
    }
}
