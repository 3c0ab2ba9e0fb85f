/*
 * Dialog button handler that sends a bare ACTION_ALL_WARNING broadcast with no extras. Receivers
 * listening for that action, such as the screen-state receiver, then stop the alarm sound and
 * close their warning screen.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;

class BroadcastDialogClickListener implements DialogInterface.OnClickListener {
    final WarningActivity activity;

    BroadcastDialogClickListener(WarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(BaseActivity.ACTION_ALL_WARNING);
        this.activity.sendBroadcast(intent);
    }
}
