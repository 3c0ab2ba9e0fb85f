package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * The button only closes the dialog; no other action is taken.
 */
class DialogDismissClickListener implements DialogInterface.OnClickListener {
    final VersionCheckCallback host;

    DialogDismissClickListener(VersionCheckCallback paramDialogOwner) {
        this.host = paramDialogOwner;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
