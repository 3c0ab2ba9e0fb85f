/*
 * Click handler for a MyNaviActivity dialog button; its body is empty, so the click adds nothing
 * to the dialog's default behaviour.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class NaviDialogClickListener implements DialogInterface.OnClickListener {
    final MyNaviActivity activity;

    NaviDialogClickListener(MyNaviActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
