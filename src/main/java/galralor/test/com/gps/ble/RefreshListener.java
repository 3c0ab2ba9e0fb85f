package galralor.test.com.gps.ble;

import galralor.test.com.gps.ble.refresh.MaterialRefreshLayout;
import galralor.test.com.gps.ble.refresh.MaterialRefreshListener;

/**
 * Pulling the device list down scans again; the pull ends when the scan does.
 */
class RefreshListener extends MaterialRefreshListener {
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
