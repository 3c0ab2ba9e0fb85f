/*
 * Handles the model popup's confirm click. A listed modelName writes its name and modelId into
 * carInfo and shows the name in modelText. The "其他" choice opens a dialog for typing a model
 * instead. In both cases popupWindow is then dismissed.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogBuilder;

class CarSettingOtherOptionClickListener implements View.OnClickListener {
  final CarSettingActivity activity;

  CarSettingOtherOptionClickListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(View paramView)
  {
    // For example, modelName "X" with modelId "12" sets the device name to "X" and the address to
    // "12".
    if ((this.activity.modelName != null) && (!this.activity.modelName.equals("")) && (!this.activity.modelName.equals("其他")))
    {
      this.activity.carInfo.setDeviceName(this.activity.modelName);
      this.activity.carInfo.setAddress(this.activity.modelId);
      this.activity.modelText.setText(this.activity.modelName);
    }
    if (this.activity.modelName.equals("其他"))
      new DialogBuilder(this.activity).setContentLayout(R.layout.content_dialog).setInitCallback(new CarOtherInputInitializer(this)).setTitle("请输入").setConfirmCallback(new CarOtherInputConfirmListener(this)).setCancelCallback(new CarOtherInputEmptyListener(this)).setWidth(600).create().show();
    // The popup is dismissed right after the input dialog is shown, so only the dialog stays open.
    this.activity.popupWindow.dismiss();
  }
}
