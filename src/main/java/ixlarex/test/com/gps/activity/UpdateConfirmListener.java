/*
 * Positive button of the update dialog. It asks the activity behind the update handler to show its
 * download progress dialog, then dismisses this dialog.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateMessageHandler handler;

    UpdateConfirmListener(UpdateMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.handler.activity.showUpdateProgressDialog();
        dialog.dismiss();
    }
}
