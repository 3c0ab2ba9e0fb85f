/*
 * Positive-button handler for the delete-track prompt. It passes the VehicleInfo of the swiped
 * row, captured when the prompt was built, to the activity's queryNodeDetail.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

import galralor.test.com.gps.model.VehicleInfo;

class SegmentQueryDeleteConfirmListener implements DialogInterface.OnClickListener {
    final SegmentQueryMenuItemClickListener parent;
    final VehicleInfo track;

    SegmentQueryDeleteConfirmListener(SegmentQueryMenuItemClickListener parent, VehicleInfo track) {
        this.parent = parent;
        this.track = track;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.queryNodeDetail(track);
    }
}
