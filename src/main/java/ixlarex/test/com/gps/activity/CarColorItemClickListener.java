/*
 * Handles a tap in the colour list. A concrete colour from the tapped DeviceStatus row is applied
 * straight to carInfo and the label. The "其他" row instead opens a free-text dialog whose init,
 * confirm and cancel callbacks receive this listener and reach the activity through it. The popup
 * is then dismissed.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import ixlarex.test.com.gps.model.DeviceStatus;
import ixlarex.test.com.gps.utils.CustomDialogBuilder;

import galralor.test.com.gps.R;

class CarColorItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CarSettingActivity activity;

    CarColorItemClickListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
        DeviceStatus deviceStatus = (DeviceStatus) parent.getItemAtPosition(position);
        activity.selectedColor = deviceStatus.getColor();
        System.out.println("curCarColor:" + activity.selectedColor);
        // Applies only concrete values; "其他" falls through to the dialog below, and null or empty
        // changes nothing here.
        if (activity.selectedColor != null && !activity.selectedColor.equals("") && !activity.selectedColor.equals("其他")) {
            activity.carInfo.setColor(activity.selectedColor);
            activity.colorText.setText(activity.selectedColor);
        }
        if (activity.selectedColor.equals("其他")) {
            // Uses the same cmp_customer_actionbar layout and width of 600 as the model and
            // frame-number input dialogs in this package.
            new CustomDialogBuilder(activity)
                    .setLayout(R.layout.cmp_customer_actionbar)
                    .setInitListener(new CarColorInputInitListener(this))
                    .setTitle("请输入")
                    .setConfirmListener(new CarColorInputConfirmListener(this))
                    .setCancelListener(new CarColorInputCancelListener(this))
                    .setWidth(600)
                    .build()
                    .show();
        }
        activity.popupWindow.dismiss();
    }
}
