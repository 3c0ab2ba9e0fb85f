/*
 * Negative-button handler for the delete-track dialog. Its click body is empty, so pressing it
 * only closes the dialog and nothing is deleted.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    DeleteCancelListener(SegmentQueryItemMenuListener segmentQueryItemMenuListener) {
        parent = segmentQueryItemMenuListener;
    }

    SegmentQueryItemMenuListener parent;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
