package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that keeps a DialogOwner reference; its onClick body is empty, so a click
 * runs no code of its own.
 */
class DialogDismissClickListener implements DialogInterface.OnClickListener {
    final DialogOwner host;

    DialogDismissClickListener(DialogOwner paramDialogOwner) {
        this.host = paramDialogOwner;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
