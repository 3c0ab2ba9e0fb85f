/*
 * Debounced click binding that forwards to CarUserActivity's test4. Rapid repeat taps are dropped
 * by DebouncingOnClickListener before doClick runs.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FourthTestClickListener extends DebouncingOnClickListener {
    final CarUserActivity$$ViewBinder binder;
    final CarUserActivity activity;

    FourthTestClickListener(CarUserActivity$$ViewBinder binder, CarUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.test4();
    }
}
