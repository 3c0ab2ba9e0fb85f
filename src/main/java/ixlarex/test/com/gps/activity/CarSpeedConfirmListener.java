/*
 * Confirm button for the speed popup: the speed chosen in the list is applied to carInfo and the
 * speed label here, then the popup closes.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

class CarSpeedConfirmListener implements android.view.View.OnClickListener {
    final CarSettingActivity activity;

    CarSpeedConfirmListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Null, empty or "其他" values are skipped.
        if (activity.selectedSpeed != null && !activity.selectedSpeed.equals("") && !activity.selectedSpeed.equals("其他")) {
            activity.carInfo.setSpeed(activity.selectedSpeed);
            activity.speedText.setText(activity.selectedSpeed);
        }
        activity.popupWindow.dismiss();
    }
}
