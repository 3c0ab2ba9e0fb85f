/*
 * Negative button of the update dialog. It dismisses the dialog and sets the static
 * MyApplication.checkUpdate flag to false, which any code that reads that flag will see.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

import ixlarex.test.com.gps.application.MyApplication;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final UpdateMessageHandler handler;

    UpdateCancelListener(UpdateMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MyApplication.checkUpdate = false;
    }
}
