/*
 * Positive-button handler bound directly to a NewsListFragment; a click calls the fragment's
 * requestNewsCount, as ClearConfirmListener does, but without going through NewsReceiver.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class ConfirmClearListener implements DialogInterface.OnClickListener {
    final NewsListFragment fragment;

    ConfirmClearListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.requestNewsCount();
    }
}
