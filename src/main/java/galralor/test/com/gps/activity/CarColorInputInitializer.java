/*
 * Prepares the colour input dialog. It finds frameText in the dialog's content view, sets its hint
 * and installs the activity's inputFilter, reached through the host listener.
 */
package galralor.test.com.gps.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogInitCallback;

class CarColorInputInitializer implements DialogInitCallback {
  final CarSettingColorItemClickListener host;

  CarColorInputInitializer(CarSettingColorItemClickListener colorItemClickListener)
  {
    this.host = colorItemClickListener;
  }

  public void onInit(View paramView)
  {
    EditText localEditText = (EditText)paramView.findViewById(R.id.frameText);
    localEditText.setHint("车的颜色");
    // setFilters replaces every filter the field had from its layout with this single one.
    localEditText.setFilters(new InputFilter[] { this.host.activity.inputFilter });
  }
}
