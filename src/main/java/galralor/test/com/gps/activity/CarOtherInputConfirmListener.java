/*
 * Confirm callback for the free-text model dialog, which is opened when "其他" is chosen. The typed
 * text becomes carInfo's device name and the modelText label.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogConfirmCallback;

class CarOtherInputConfirmListener implements DialogConfirmCallback {
  final CarSettingOtherOptionClickListener owner;

  CarOtherInputConfirmListener(CarSettingOtherOptionClickListener carSettingOtherOptionClickListener)
  {
    this.owner = carSettingOtherOptionClickListener;
  }

  public void onClick(View paramView1, View paramView2)
  {
    EditText localEditText = (EditText)paramView2.findViewById(R.id.frameText);
    this.owner.activity.carInfo.setDeviceName(localEditText.getText().toString());
    // The address is blanked because a typed entry has no modelId. For listed models,
    // CarSettingOtherOptionClickListener stores the modelId in this field.
    this.owner.activity.carInfo.setAddress("");
    this.owner.activity.modelText.setText(localEditText.getText().toString());
  }
}
