/*
 * Negative-button handler for the delete confirmation dialog built by DeleteConfirmListener; its
 * click does nothing, so pressing Cancel only closes the dialog.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class CancelDialogListener4 implements DialogInterface.OnClickListener {
    final DeleteConfirmListener binder;

    CancelDialogListener4(DeleteConfirmListener act) {
        this.binder = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
