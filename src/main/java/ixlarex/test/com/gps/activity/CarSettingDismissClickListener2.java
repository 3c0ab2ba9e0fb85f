/*
 * Click handler that closes whichever popup the activity currently holds in popupWindow, without
 * touching carInfo or the on-screen labels.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

class CarSettingDismissClickListener2 implements android.view.View.OnClickListener {
    final CarSettingActivity activity;

    CarSettingDismissClickListener2(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
