/*
 * Item click handler for the car model popup list. It clears the chosen colour, records the tapped
 * item's altitude as the model name and its longitude as the model id, and closes the popup. A
 * normal name is stored in the car info and shown at once; the "其他" entry instead opens a text
 * input dialog whose confirm callback supplies the model.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import ixlarex.test.com.gps.model.DeviceStatus;
import ixlarex.test.com.gps.utils.CustomDialogBuilder;

import galralor.test.com.gps.R;

class CarSettingItemClickListener implements AdapterView.OnItemClickListener {
  final CarSettingActivity activity;

  CarSettingItemClickListener(CarSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Every tap clears both the stored colour and its text view, whichever item is picked.
    activity.colorText.setText("");
    activity.carInfo.setColor("");
    DeviceStatus item = (DeviceStatus) parent.getItemAtPosition(position);
    activity.selectedModelName = item.getAltitude();
    activity.selectedModelId = item.getLongitude();
    // A null or empty name changes neither the car info nor the model text.
    if (activity.selectedModelName != null && !activity.selectedModelName.equals("") && !activity.selectedModelName.equals("其他")) {
      activity.carInfo.setAltitude(activity.selectedModelName);
      activity.carInfo.setLongitude(activity.selectedModelId);
      activity.modelText.setText(activity.selectedModelName);
    }
    if ("其他".equals(activity.selectedModelName)) {
      new CustomDialogBuilder(activity)
          .setLayout(R.layout.cmp_customer_actionbar)
          .setInitListener(new CarSettingOtherViewInitializer(this))
          .setTitle("请输入")
          .setConfirmListener(new CarSettingOtherConfirmCallback(this))
          .setCancelListener(new CarSettingOtherCancelCallback(this))
          .setWidth(600)
          .build().show();
    }
    activity.popupWindow.dismiss();
  }
}
