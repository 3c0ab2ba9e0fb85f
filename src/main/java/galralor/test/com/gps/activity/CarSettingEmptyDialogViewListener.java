/*
 * Dialog confirm callback whose onClick does nothing. Pressing the button it is attached to
 * changes no activity state.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.utils.DialogConfirmCallback;

class CarSettingEmptyDialogViewListener implements DialogConfirmCallback {
  final CarSettingActivity activity;

  CarSettingEmptyDialogViewListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(View paramView1, View paramView2)
  {
  }
}
