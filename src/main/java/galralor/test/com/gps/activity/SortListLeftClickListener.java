/*
 * ButterKnife debounced click listener that forwards a tap to the sort list activity's leftfish
 * method. Repeat taps close together are dropped.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortListLeftClickListener extends DebouncingOnClickListener {
    final SortListActivity$$ViewBinder binder;
    final SortListActivity activity;

    SortListLeftClickListener(SortListActivity$$ViewBinder binder, SortListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.leftfish();
    }
}
