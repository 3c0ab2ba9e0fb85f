/*
 * Positive-button handler of NewsReceiver's clear-all dialog; a click reaches the fragment through
 * the receiver and calls its requestNewsCount.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class ClearConfirmListener implements DialogInterface.OnClickListener {
    final NewsReceiver receiver;

    ClearConfirmListener(NewsReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.receiver.fragment.requestNewsCount();
    }
}
