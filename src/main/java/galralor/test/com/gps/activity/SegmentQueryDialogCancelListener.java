/*
 * Dialog button handler with an empty body. Pressing the button only closes the AlertDialog, which
 * the platform does by default.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class SegmentQueryDialogCancelListener implements DialogInterface.OnClickListener {
    final SegmentQueryActivity activity;

    SegmentQueryDialogCancelListener(SegmentQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

    }
}
