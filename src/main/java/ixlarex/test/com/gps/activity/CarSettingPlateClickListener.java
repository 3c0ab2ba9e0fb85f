/*
 * Click handler that applies the activity's selectedColor and then closes the popup window. A
 * normal colour is stored in the car info and shown in the colour text at once. A null or empty
 * value changes nothing, and "其他" opens a text input dialog whose confirm callback supplies the
 * colour.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.CustomDialogBuilder;

import galralor.test.com.gps.R;

class CarSettingPlateClickListener implements View.OnClickListener {
  final CarSettingActivity activity;

  CarSettingPlateClickListener(CarSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.selectedColor != null && !activity.selectedColor.equals("") && !activity.selectedColor.equals("其他")) {
      activity.carInfo.setColor(activity.selectedColor);
      activity.colorText.setText(activity.selectedColor);
    }
    if ("其他".equals(activity.selectedColor)) {
      new CustomDialogBuilder(activity)
          .setLayout(R.layout.cmp_customer_actionbar)
          .setInitListener(new CarSettingColorViewInitializer(this))
          .setTitle("请输入")
          .setConfirmListener(new CarSettingColorConfirmCallback(this))
          .setCancelListener(new CarSettingColorCancelCallback(this))
          .setWidth(600)
          .build().show();
    }
    activity.popupWindow.dismiss();
  }
}
