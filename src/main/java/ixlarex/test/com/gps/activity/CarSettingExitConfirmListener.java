/*
 * Dialog button handler whose only action is to ask the activity to request the car model list.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class CarSettingExitConfirmListener implements DialogInterface.OnClickListener {
    final CarSettingActivity activity;

    CarSettingExitConfirmListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestModelList();
    }
}
