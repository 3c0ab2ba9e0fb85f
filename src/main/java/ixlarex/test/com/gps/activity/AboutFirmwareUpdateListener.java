/*
 * Forwards a debounced click on the update button to the activity's firmware_update, so a rapid
 * second tap is ignored.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to AboutActivity.firmware_update().
 */
class AboutFirmwareUpdateListener extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder viewBinder;
    final AboutActivity activity;

    AboutFirmwareUpdateListener(AboutActivity$$ViewBinder viewBinder, AboutActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.firmware_update();
    }
}
