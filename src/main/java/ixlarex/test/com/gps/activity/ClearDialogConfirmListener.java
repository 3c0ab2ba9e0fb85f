/*
 * Listener for the positive button of the clear-all dialog built by PushClearReceiver; confirming
 * calls requestMessageCount on the fragment held by the stored receiver.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class ClearDialogConfirmListener implements android.content.DialogInterface.OnClickListener {
    final PushClearReceiver receiver;

    ClearDialogConfirmListener(PushClearReceiver pushclearreceiver) {
        receiver = pushclearreceiver;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        receiver.fragment.requestMessageCount();
    }
}
