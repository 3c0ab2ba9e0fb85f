package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Tap on the location permission box: marks the save button as changed.
 */
class SixthTestClickListener extends DebouncingOnClickListener {
    final CarUserActivity$$ViewBinder binder;
    final CarUserActivity activity;

    SixthTestClickListener(CarUserActivity$$ViewBinder binder, CarUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.test6();
    }
}
