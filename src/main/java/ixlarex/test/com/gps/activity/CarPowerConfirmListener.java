/*
 * Confirm button for the power popup: applies the activity's selectedPower to carInfo and the
 * power label, then dismisses the popup.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

class CarPowerConfirmListener implements android.view.View.OnClickListener {
    final CarSettingActivity activity;

    CarPowerConfirmListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Null, empty and "其他" leave carInfo untouched; the popup still closes.
        if (activity.selectedPower != null && !activity.selectedPower.equals("") && !activity.selectedPower.equals("其他")) {
            activity.carInfo.setPower(activity.selectedPower);
            activity.powerText.setText(activity.selectedPower);
        }
        activity.popupWindow.dismiss();
    }
}
