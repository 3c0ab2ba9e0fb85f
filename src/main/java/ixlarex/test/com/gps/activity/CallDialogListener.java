/*
 * Dialog button listener that places a phone call to the number in the capture activity's
 * resultText. It reaches that activity through the handler that built the dialog.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallDialogListener implements DialogInterface.OnClickListener {

    final PermissionDialogHandler handler;

    CallDialogListener(PermissionDialogHandler permissionDialogHandler) {
        handler = permissionDialogHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL dials at once rather than opening the dialer, so the app needs the
        // CALL_PHONE permission for this to start.
        Intent intent2 = new Intent("android.intent.action.CALL", Uri.parse("tel:" + handler.capture.resultText));
        handler.capture.startActivity(intent2);
    }
}
