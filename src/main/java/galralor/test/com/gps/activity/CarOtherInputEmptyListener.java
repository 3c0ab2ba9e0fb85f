/*
 * Cancel callback for the free-text model dialog. Its onClick does nothing, so cancelling leaves
 * carInfo and modelText as they were.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.utils.DialogConfirmCallback;

class CarOtherInputEmptyListener implements DialogConfirmCallback {
  final CarSettingOtherOptionClickListener owner;

  CarOtherInputEmptyListener(CarSettingOtherOptionClickListener carSettingOtherOptionClickListener)
  {
    this.owner = carSettingOtherOptionClickListener;
  }

  public void onClick(View paramView1, View paramView2)
  {
  }
}
