/*
 * Dialog button handler with an empty onClick; pressing it only dismisses the dialog through
 * AlertDialog's default behaviour.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class NoopClickListener implements DialogInterface.OnClickListener {
    final HandBindingActivity activity;

    NoopClickListener(HandBindingActivity handBindingActivity) {
        this.activity = handBindingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
