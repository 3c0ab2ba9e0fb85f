/*
 * Positive-button handler for a confirmation dialog on the segment query screen. Clicking it calls
 * the activity's deleteDayTrack, whatever button index is passed.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class SegmentQueryDialogConfirmListener implements DialogInterface.OnClickListener {
    SegmentQueryDialogConfirmListener(SegmentQueryActivity segmentQueryActivity) {
        activity=segmentQueryActivity;
    }

    SegmentQueryActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.deleteDayTrack();
    }
}
