/*
 * Confirm button of the power popup. It copies the activity's powerValue, which
 * CarPowerItemClickListener fills, into carInfo and powerText, then closes popupWindow.
 */
package galralor.test.com.gps.activity;

import android.view.View;

class CarSettingPowerConfirmClickListener implements View.OnClickListener {
  final CarSettingActivity activity;

  CarSettingPowerConfirmClickListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(View paramView)
  {
    // Null, empty and "其他" are skipped, so carInfo keeps its earlier power. For example,
    // powerValue "" only dismisses the popup.
    if ((this.activity.powerValue != null) && (!this.activity.powerValue.equals("")) && (!this.activity.powerValue.equals("其他")))
    {
      this.activity.carInfo.setPower(this.activity.powerValue);
      this.activity.powerText.setText(this.activity.powerValue);
    }
    this.activity.popupWindow.dismiss();
  }
}
