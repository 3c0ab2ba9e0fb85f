/*
 * Handles the positive button of the clear-all confirmation by asking the receiver's fragment to
 * send its clear request.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class ClearDialogConfirmListener implements DialogInterface.OnClickListener {

    final PushFragmentClearReceiver receiver;
    ClearDialogConfirmListener(PushFragmentClearReceiver receiver){
        this.receiver = receiver;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        receiver.fragment.requestClearPush();
    }
}
