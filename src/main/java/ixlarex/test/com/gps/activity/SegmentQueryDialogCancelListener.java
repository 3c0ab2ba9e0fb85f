/*
 * Negative-button handler for a confirmation dialog on the segment query screen. Its empty click
 * body leaves all data untouched, and the dialog simply closes.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class SegmentQueryDialogCancelListener implements DialogInterface.OnClickListener {
    SegmentQueryDialogCancelListener(SegmentQueryActivity segmentQueryActivity) {
        activity=segmentQueryActivity;
    }

    SegmentQueryActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
