/*
 * Dialog button handler that sets the fragment's isSoundOn flag to false when pressed, whichever
 * button it is attached to.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class ResetFlagClickListener implements DialogInterface.OnClickListener {
    final MainFragment fragment;

    ResetFlagClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.isSoundOn = false;
    }
}
