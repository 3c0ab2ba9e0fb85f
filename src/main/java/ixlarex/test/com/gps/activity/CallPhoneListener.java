/*
 * Call button handler that dials the number in the activity's carName with ACTION_CALL, which
 * places the call directly instead of opening the dialer.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallPhoneListener implements DialogInterface.OnClickListener {
    final CallDialogHandler handler;

    CallPhoneListener(CallDialogHandler callDialogHandler) {
        this.handler = callDialogHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.handler.activity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.handler.activity.carName)));
    }
}
