/*
 * Confirm button on CarSettingModifyActivity: writes powerValue into carSpec and the power label
 * when it is a concrete value, then dismisses the popup.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

class CarSettingModifyConfirmListener implements android.view.View.OnClickListener{
    final CarSettingModifyActivity activity;

    CarSettingModifyConfirmListener(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A "其他", empty or null powerValue leaves carSpec and the label unchanged.
        if (activity.powerValue != null && !activity.powerValue.equals("") && !activity.powerValue.equals("其他")) {
            activity.carSpec.setPower(activity.powerValue);
            activity.powerText.setText(activity.powerValue);
        }
        activity.popupWindow.dismiss();
    }
}
