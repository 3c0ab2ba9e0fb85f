/*
 * Confirm callback for a text input dialog. The typed text is shown in modelText and stored as
 * carInfo's device name, and the address is blanked.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogConfirmCallback;

class CarSettingPlateConfirmListener implements DialogConfirmCallback {
  final CarSettingActivity activity;

  CarSettingPlateConfirmListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(View paramView1, View paramView2)
  {
    EditText localEditText = (EditText)paramView2.findViewById(R.id.frameText);
    this.activity.modelText.setText(localEditText.getText().toString());
    this.activity.carInfo.setDeviceName(localEditText.getText().toString());
    // The address is cleared because typed text has no modelId. Listed models store their modelId
    // in this field.
    this.activity.carInfo.setAddress("");
  }
}
