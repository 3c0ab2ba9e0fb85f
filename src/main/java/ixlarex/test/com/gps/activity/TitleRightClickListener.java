/*
 * Debounced click binding that forwards to CarUserActivity's TitleRight method.
 * DebouncingOnClickListener filters rapid repeat taps, so doClick runs once per burst.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleRightClickListener extends DebouncingOnClickListener {
    final CarUserActivity$$ViewBinder binder;
    final CarUserActivity activity;

    TitleRightClickListener(CarUserActivity$$ViewBinder binder, CarUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.TitleRight();
    }
}
