/*
 * Dialog button listener whose click does nothing. The AlertDialog dismisses itself on any button
 * press, so pressing it only closes the prompt.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class CancelDialogListener3 implements DialogInterface.OnClickListener {

    final PermissionDialogHandler handler;

    CancelDialogListener3(PermissionDialogHandler permissionDialogHandler) {
        handler = permissionDialogHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
