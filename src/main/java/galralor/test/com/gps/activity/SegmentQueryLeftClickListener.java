/*
 * ButterKnife debounced click listener that forwards a click to the segment query activity's left
 * method. Rapid repeat taps are ignored.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SegmentQueryLeftClickListener extends DebouncingOnClickListener {
    final SegmentQueryActivity$$ViewBinder binder;
    final SegmentQueryActivity activity;

    SegmentQueryLeftClickListener(SegmentQueryActivity$$ViewBinder binder, SegmentQueryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.left();
    }
}
