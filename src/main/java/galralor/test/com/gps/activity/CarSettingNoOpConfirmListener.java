/*
 * Dialog button handler whose onClick does nothing. Attaching it lets a button close the dialog
 * without changing any activity state.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class CarSettingNoOpConfirmListener implements DialogInterface.OnClickListener {
  final CarSettingActivity activity;

  CarSettingNoOpConfirmListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
