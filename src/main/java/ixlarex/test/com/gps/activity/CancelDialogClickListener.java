/*
 * Dialog button listener for the function fragment; its onClick is empty, so pressing that button
 * runs no fragment code.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final FunctionFragment fragment;

    CancelDialogClickListener(FunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
