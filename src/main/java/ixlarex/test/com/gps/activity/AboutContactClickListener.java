/*
 * Forwards taps to AboutActivity.Contact_us through ButterKnife's debouncing base class, which
 * ignores clicks that follow another too closely; the binder is kept alongside the activity.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutContactClickListener extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity activity;

    AboutContactClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.Contact_us();
    }
}
