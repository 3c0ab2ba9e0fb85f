/*
 * Debounced click binding that forwards to CarUserActivity's test2. DebouncingOnClickListener
 * drops rapid repeat clicks, so doClick runs once per burst.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecondTestClickListener extends DebouncingOnClickListener {
    final CarUserActivity$$ViewBinder binder;
    final CarUserActivity activity;

    SecondTestClickListener(CarUserActivity$$ViewBinder binder, CarUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.test2();
    }
}
