/*
 * Listener for the negative button of the clear-all dialog built by PushClearReceiver; clicking it
 * runs no code of its own.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class ClearDialogCancelListener implements android.content.DialogInterface.OnClickListener {
    final PushClearReceiver receiver;

    ClearDialogCancelListener(PushClearReceiver pushclearreceiver) {
        receiver = pushclearreceiver;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
    }
}
