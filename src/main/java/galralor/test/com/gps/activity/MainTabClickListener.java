/*
 * Debounced click listener that GpsMainActivity's view binder attaches to the main tab. Clicks are
 * dropped until the main thread re-enables the listener, and each accepted click calls mainPage.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainTabClickListener extends DebouncingOnClickListener {

    final GpsMainActivity activity;
    final GpsMainActivity$$ViewBinder binder;

    MainTabClickListener(GpsMainActivity$$ViewBinder binder, GpsMainActivity activity) {
        this.binder  = binder;
        this.activity = activity;
    }

    @Override
    public void doClick( View view) {
        this.activity.mainPage();
    }

}
