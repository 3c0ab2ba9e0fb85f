/*
 * Positive-button handler for the delete-track dialog. It keeps the swiped TrackPoint and, on
 * click, passes it to deleteNode on the activity that owns the parent menu listener.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

import ixlarex.test.com.gps.model.TrackPoint;

class DeleteConfirmListener3 implements DialogInterface.OnClickListener {
    private final SegmentQueryItemMenuListener parent;
    private final TrackPoint item;

    DeleteConfirmListener3(SegmentQueryItemMenuListener segmentQueryItemMenuListener, TrackPoint item) {
        parent=segmentQueryItemMenuListener;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.activity.deleteNode(item);
    }
}
