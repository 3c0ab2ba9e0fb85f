/*
 * Negative-button handler for the confirm dialog that SwipeDeleteListener shows; the empty body
 * keeps the row and lets the dialog dismiss.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class CancelDialogListener5 implements DialogInterface.OnClickListener {
    final SwipeDeleteListener owner;

    CancelDialogListener5(SwipeDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
