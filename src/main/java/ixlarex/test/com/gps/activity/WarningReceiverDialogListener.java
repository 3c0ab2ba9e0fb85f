/*
 * Listener for the warning dialog's negative button; it takes no action, and the AlertDialog
 * closes itself after the click.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class WarningReceiverDialogListener implements DialogInterface.OnClickListener {
  final BaseMainWarningReceiver receiver;

  WarningReceiverDialogListener(BaseMainWarningReceiver receiver) {
    this.receiver = receiver;
  }

  @Override public void onClick(DialogInterface dialog, int which) {

  }
}
