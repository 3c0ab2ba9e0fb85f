/*
 * Dialog click listener for the function fragment; onClick is empty, so choosing that button
 * starts no fragment action.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final FunctionFragment fragment;

    EmptyDialogClickListener(FunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {

    }
}
