/*
 * Confirm callback for the colour dialog set up by CarColorInputInitializer. The typed text is
 * stored as carInfo's colour and shown in colorText.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogConfirmCallback;

class CarSettingInputConfirmListener implements DialogConfirmCallback {
  final CarSettingColorItemClickListener host;

  CarSettingInputConfirmListener(CarSettingColorItemClickListener colorItemClickListener)
  {
    this.host = colorItemClickListener;
  }

  public void onClick(View paramView1, View paramView2)
  {
    // The second view holds the dialog's frameText field, the same id the colour initializer
    // configured.
    EditText localEditText = (EditText)paramView2.findViewById(R.id.frameText);
    this.host.activity.carInfo.setColor(localEditText.getText().toString());
    this.host.activity.colorText.setText(localEditText.getText().toString());
  }
}
