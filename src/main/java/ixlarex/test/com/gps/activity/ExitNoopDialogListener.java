/*
 * Dialog button handler bound to MyNaviActivity whose click does nothing, leaving only the
 * dialog's default handling.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class ExitNoopDialogListener implements DialogInterface.OnClickListener {
    final MyNaviActivity activity;

    ExitNoopDialogListener(MyNaviActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
