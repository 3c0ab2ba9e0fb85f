package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing when clicked.
 */
class NaviNoopDialogListener implements DialogInterface.OnClickListener {
    final MyNaviActivity activity;

    NaviNoopDialogListener(MyNaviActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
