/*
 * Forwards a debounced click on the segment query screen's right title control to the activity's
 * title_right method. Only the activity argument is kept.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SegmentQueryTitleRightClickListener extends DebouncingOnClickListener {
    SegmentQueryTitleRightClickListener(SegmentQueryActivity$$ViewBinder segmentQueryActivity$$ViewBinder, SegmentQueryActivity segmentQueryActivity) {
        activity=segmentQueryActivity;
    }

    SegmentQueryActivity activity;

    @Override
    public void doClick(View view) {
        activity.title_right();
    }
}
