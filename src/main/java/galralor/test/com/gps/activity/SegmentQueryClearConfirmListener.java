/*
 * Dialog button handler that asks the segment query activity to delete today's track through
 * deleteTodayTrack.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class SegmentQueryClearConfirmListener implements DialogInterface.OnClickListener {
    final SegmentQueryActivity activity;

    SegmentQueryClearConfirmListener(SegmentQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteTodayTrack();
    }
}
