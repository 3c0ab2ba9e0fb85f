/*
 * Dialog button handler whose onClick is empty. Clicks routed here leave the activity and carInfo
 * untouched.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class CarSettingNoOpDialogListener implements DialogInterface.OnClickListener {
  final CarSettingActivity activity;

  CarSettingNoOpDialogListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
