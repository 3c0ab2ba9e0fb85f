/*
 * Dismisses the activity's shared popupWindow on click. No selection is written to carInfo, and
 * the window alpha is left as it is.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

class CarSettingCloseClickListener2 implements android.view.View.OnClickListener {
    final CarSettingActivity activity;

    CarSettingCloseClickListener2(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
