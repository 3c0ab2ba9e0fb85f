/*
 * Cancel callback for the frame-number dialog opened by CarFrameDialogClickListener. It reaches
 * the activity through that owner and dismisses popupWindow without writing to carInfo.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.utils.DialogConfirmCallback;

class CarFrameDialogCancelListener implements DialogConfirmCallback {
  final CarFrameDialogClickListener owner;

  CarFrameDialogCancelListener(CarFrameDialogClickListener carFrameDialogClickListener)
  {
    this.owner = carFrameDialogClickListener;
  }

  public void onClick(View paramView1, View paramView2)
  {
    this.owner.activity.popupWindow.dismiss();
  }
}
