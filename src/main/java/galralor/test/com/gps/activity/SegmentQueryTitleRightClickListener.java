/*
 * ButterKnife debounced click listener that sends a tap on the title's right-hand view to the
 * segment query activity's title_right method.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SegmentQueryTitleRightClickListener extends DebouncingOnClickListener {
    final SegmentQueryActivity$$ViewBinder binder;
    final SegmentQueryActivity activity;

    SegmentQueryTitleRightClickListener(SegmentQueryActivity$$ViewBinder binder, SegmentQueryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.title_right();
    }
}
