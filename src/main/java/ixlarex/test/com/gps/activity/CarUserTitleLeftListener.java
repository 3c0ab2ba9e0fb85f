/*
 * Debounced click listener set up by the screen's view binder. It ignores further taps until the
 * accepted one has been handled, then calls titleleft.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Title-left tap on the car user screen: closes it.
 */
class CarUserTitleLeftListener extends DebouncingOnClickListener {
    /**
     * Stored but never read by doClick.
     */
    final CarUserActivity$$ViewBinder binder;
    final CarUserActivity activity;

    CarUserTitleLeftListener(CarUserActivity$$ViewBinder binder, CarUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.titleleft();
    }
}
