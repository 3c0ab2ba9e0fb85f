/*
 * Handles the negative button of the clear-all dialog and takes no action of its own, so pressing
 * it only closes the dialog.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class ClearDialogCancelListener implements DialogInterface.OnClickListener {

    final PushFragmentClearReceiver receiver;
    ClearDialogCancelListener(PushFragmentClearReceiver receiver){
        this.receiver = receiver;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
