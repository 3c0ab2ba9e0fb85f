/*
 * Confirm button of the power popup on the modify screen. It applies the activity's powerChoice to
 * carParams and powerText when usable, then closes popupWindow.
 */
package galralor.test.com.gps.activity;

import android.view.View;

class CarSettingModifyPowerConfirmListener implements View.OnClickListener {
  final CarSettingModifyActivity activity;

  CarSettingModifyPowerConfirmListener(CarSettingModifyActivity carSettingModifyActivity)
  {
    this.activity = carSettingModifyActivity;
  }

  public void onClick(View paramView)
  {
    // Null, empty and "其他" are skipped. For example, a powerChoice of "其他" leaves carParams
    // unchanged and only dismisses the popup.
    if ((this.activity.powerChoice != null) && (!this.activity.powerChoice.equals("")) && (!this.activity.powerChoice.equals("其他")))
    {
      this.activity.carParams.setPower(this.activity.powerChoice);
      this.activity.powerText.setText(this.activity.powerChoice);
    }
    this.activity.popupWindow.dismiss();
  }
}
