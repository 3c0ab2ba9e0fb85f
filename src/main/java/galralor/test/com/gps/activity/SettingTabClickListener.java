/*
 * Debounced click listener that GpsMainActivity's view binder attaches to the setting tab. Clicks
 * are dropped until the main thread re-enables the listener, and each accepted click calls
 * category.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingTabClickListener extends DebouncingOnClickListener {

    final GpsMainActivity activity;
    final GpsMainActivity$$ViewBinder binder;

    SettingTabClickListener(GpsMainActivity$$ViewBinder binder, GpsMainActivity activity) {
        this.binder  = binder;
        this.activity = activity;
    }

    @Override
    public void doClick( View view) {
        this.activity.category();
    }

}
