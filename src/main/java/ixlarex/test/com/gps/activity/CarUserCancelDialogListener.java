package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * Cancel of the delete dialog: the dialog closes and nothing is sent.
 */
class CarUserCancelDialogListener implements DialogInterface.OnClickListener {
    final CarUserActivity activity;

    CarUserCancelDialogListener(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
