/*
 * Button handler with an empty onClick, so the dialog closes only through the dismiss that
 * AlertDialog buttons perform by default.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final CallDialogHandler handler;

    CancelDialogListener2(CallDialogHandler callDialogHandler) {
        this.handler = callDialogHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
