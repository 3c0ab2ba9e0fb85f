/*
 * Handler for the alert's cancel button; onClick does nothing, because an AlertDialog button
 * closes the dialog on its own.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class DialogCancelListener2 implements DialogInterface.OnClickListener {
    final PermissionAlertHandler handler;

    DialogCancelListener2(PermissionAlertHandler permissionAlertHandler) {
        handler = permissionAlertHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
