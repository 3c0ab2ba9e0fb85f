/*
 * Confirm callback for the frame-number dialog. The text typed in the dialog's frameText field is
 * stored through carInfo.setModel, shown in the activity's frameText view, and then popupWindow is
 * dismissed.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogConfirmCallback;

class CarFrameDialogConfirmListener implements DialogConfirmCallback {
  final CarFrameDialogClickListener owner;

  CarFrameDialogConfirmListener(CarFrameDialogClickListener carFrameDialogClickListener)
  {
    this.owner = carFrameDialogClickListener;
  }

  public void onClick(View paramView1, View paramView2)
  {
    // The second view holds the dialog's frameText field. This is the same id the initializer
    // looks up, not the activity's own frameText view.
    EditText localEditText = (EditText)paramView2.findViewById(R.id.frameText);
    this.owner.activity.carInfo.setModel(localEditText.getText().toString());
    this.owner.activity.frameText.setText(localEditText.getText().toString());
    this.owner.activity.popupWindow.dismiss();
  }
}
