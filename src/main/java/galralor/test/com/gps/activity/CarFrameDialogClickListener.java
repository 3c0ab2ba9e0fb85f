/*
 * Opens the frame-number input dialog using the content_dialog layout. It passes itself to
 * CarFrameDialogInitializer, CarFrameDialogConfirmListener and CarFrameDialogCancelListener, which
 * reach the activity through its activity field.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogBuilder;

class CarFrameDialogClickListener implements View.OnClickListener {
  final CarSettingActivity activity;

  CarFrameDialogClickListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(View paramView)
  {
    // All callbacks and the width are set on the builder before create() and show() are called.
    new DialogBuilder(this.activity).setContentLayout(R.layout.content_dialog).setInitCallback(new CarFrameDialogInitializer(this)).setTitle("请输入").setConfirmCallback(new CarFrameDialogConfirmListener(this)).setCancelCallback(new CarFrameDialogCancelListener(this)).setWidth(600).create().show();
  }
}
