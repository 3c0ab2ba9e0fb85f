/*
 * Confirm button of the speed popup. It applies the activity's speedValue to carInfo and speedText
 * when usable, then closes popupWindow.
 */
package galralor.test.com.gps.activity;

import android.view.View;

class CarSpeedConfirmClickListener implements View.OnClickListener {
  final CarSettingActivity activity;

  CarSpeedConfirmClickListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(View paramView)
  {
    // Null, empty and "其他" are skipped. For example, speedValue null only dismisses the popup.
    if ((this.activity.speedValue != null) && (!this.activity.speedValue.equals("")) && (!this.activity.speedValue.equals("其他")))
    {
      this.activity.carInfo.setSpeed(this.activity.speedValue);
      this.activity.speedText.setText(this.activity.speedValue);
    }
    this.activity.popupWindow.dismiss();
  }
}
