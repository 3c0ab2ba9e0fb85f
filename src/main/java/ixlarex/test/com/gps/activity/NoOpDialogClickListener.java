/*
 * Dialog button handler that does nothing itself. The AlertDialog's default handling still closes
 * the dialog after the click.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final WarningActivity activity;

    NoOpDialogClickListener(WarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
