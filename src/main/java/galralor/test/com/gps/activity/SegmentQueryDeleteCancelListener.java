/*
 * Negative-button handler for the delete-track prompt built in SegmentQueryMenuItemClickListener.
 * It does nothing, so the dialog just closes and no request is sent.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class SegmentQueryDeleteCancelListener implements DialogInterface.OnClickListener {
    final SegmentQueryMenuItemClickListener parent;

    SegmentQueryDeleteCancelListener(SegmentQueryMenuItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

    }
}
