/*
 * Negative-button handler for a dialog built around a NewsListFragment; its empty onClick leaves
 * the dialog to dismiss on its own.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class CancelClearListener implements DialogInterface.OnClickListener {
    final NewsListFragment fragment;

    CancelClearListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
