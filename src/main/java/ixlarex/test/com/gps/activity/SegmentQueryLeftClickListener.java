/*
 * Forwards a debounced click on the segment query screen's left control to the activity's left
 * method. Only the activity argument is kept.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SegmentQueryLeftClickListener extends DebouncingOnClickListener {
    SegmentQueryLeftClickListener(SegmentQueryActivity$$ViewBinder segmentQueryActivity$$ViewBinder, SegmentQueryActivity segmentQueryActivity) {
        activity=segmentQueryActivity;
    }

    SegmentQueryActivity activity;

    @Override
    public void doClick(View view) {
        activity.left();
    }
}
