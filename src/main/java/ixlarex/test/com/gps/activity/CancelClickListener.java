/*
 * Negative-button handler for the clear-all dialog that NewsReceiver shows; the empty body just
 * lets the dialog dismiss.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final NewsReceiver receiver;

    CancelClickListener(NewsReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
