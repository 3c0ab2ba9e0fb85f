/*
 * Dialog button handler with an empty body: choosing it triggers no request and changes no state.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class CarSettingExitCancelListener implements DialogInterface.OnClickListener {
    final CarSettingActivity activity;

    CarSettingExitCancelListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
