/*
 * Dialog button handler with an empty body; choosing it leaves the user logged in and stored
 * preferences as they are.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final CarSettingActivity activity;

    LogoutCancelListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
