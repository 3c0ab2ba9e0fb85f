/*
 * Debounced click handler built by the main activity's view binder; each tap that ButterKnife's
 * debouncing base lets through calls activity.managment().
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManagementClickListener extends DebouncingOnClickListener {
    final GpsMainActivity$$ViewBinder binder;
    final GpsMainActivity activity;

    ManagementClickListener(GpsMainActivity$$ViewBinder binder, GpsMainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.managment();
    }
}
