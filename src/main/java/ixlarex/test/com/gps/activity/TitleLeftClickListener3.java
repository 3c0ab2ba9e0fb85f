/*
 * Debounced back-button listener wired by MapWarningActivity's view binder. Rapid repeat taps are
 * dropped by DebouncingOnClickListener, and each accepted click calls the activity's titleleft.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 返回按钮
 */
class TitleLeftClickListener3 extends DebouncingOnClickListener {
    final MapWarningActivity$$ViewBinder binder;
    final MapWarningActivity activity;

    TitleLeftClickListener3(MapWarningActivity$$ViewBinder mapWarningActivity$$ViewBinder, MapWarningActivity mapWarningActivity) {
        binder = mapWarningActivity$$ViewBinder;
        activity = mapWarningActivity;
    }

    @Override
    public void doClick(View v) {
        activity.titleleft();
    }
}
