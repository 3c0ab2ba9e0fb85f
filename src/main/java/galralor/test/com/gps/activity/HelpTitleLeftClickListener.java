/*
 * Click listener that HelpActivity's view binder attaches to the left title button. The
 * ButterKnife debouncing base drops clicks until the main thread re-enables it, and each accepted
 * click calls titleLeft.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpTitleLeftClickListener extends DebouncingOnClickListener {

    final HelpActivity activity;
    final HelpActivity$$ViewBinder binder;

    HelpTitleLeftClickListener(HelpActivity$$ViewBinder binder, HelpActivity activity) {
        this.binder  = binder;
        this.activity = activity;
    }

    @Override
    public void doClick( View view) {
        this.activity.titleLeft();
    }

}
