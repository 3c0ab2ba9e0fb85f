/*
 * Dialog button handler that calls the activity's requestCarBrands. It ignores which dialog or
 * button triggered the click.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class CarSettingConfirmDialogListener implements DialogInterface.OnClickListener {
  final CarSettingActivity activity;

  CarSettingConfirmDialogListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.requestCarBrands();
  }
}
