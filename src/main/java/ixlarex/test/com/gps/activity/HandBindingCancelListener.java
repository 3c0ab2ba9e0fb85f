/*
 * Button handler whose onClick is empty, so a click only lets the dialog close through
 * AlertDialog's own dismiss.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class HandBindingCancelListener implements DialogInterface.OnClickListener {
    final HandBindingActivity activity;

    HandBindingCancelListener(HandBindingActivity handBindingActivity) {
        this.activity = handBindingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
