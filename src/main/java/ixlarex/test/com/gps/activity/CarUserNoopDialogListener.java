package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * Cancel of the set-as-owner dialog: the dialog closes and nothing is sent.
 */
class CarUserNoopDialogListener implements DialogInterface.OnClickListener {
    final CarUserActivity activity;

    CarUserNoopDialogListener(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
