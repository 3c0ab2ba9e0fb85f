/*
 * Confirm button for the model popup. A concrete selectedModelName is stored in carInfo with
 * selectedModelId and shown in the model label. The "其他" choice instead opens a free-text dialog
 * whose callbacks reach the activity through this listener. The popup is dismissed after either
 * path.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.CustomDialogBuilder;

import galralor.test.com.gps.R;

class CarSettingOtherItemConfirmListener implements android.view.View.OnClickListener {
    final CarSettingActivity activity;

    CarSettingOtherItemConfirmListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedModelName != null && !activity.selectedModelName.equals("") && !activity.selectedModelName.equals("其他")) {
            // The name goes to setAltitude and the id to setLongitude; the typed-input callbacks
            // reuse this pair with an empty id.
            activity.carInfo.setAltitude(activity.selectedModelName);
            activity.carInfo.setLongitude(activity.selectedModelId);
            activity.modelText.setText(activity.selectedModelName);
        }
        // Uses the same 600-wide cmp_customer_actionbar dialog as the colour and frame-number
        // inputs.
        if (activity.selectedModelName.equals("其他")) {
            new CustomDialogBuilder(activity)
                    .setLayout(R.layout.cmp_customer_actionbar)
                    .setInitListener(new CarSettingOtherInputInitListener(this))
                    .setTitle("请输入")
                    .setConfirmListener(new CarSettingOtherInputConfirmListener(this))
                    .setCancelListener(new CarSettingOtherInputCancelListener(this))
                    .setWidth(600)
                    .build()
                    .show();
        }
        activity.popupWindow.dismiss();
    }
}
