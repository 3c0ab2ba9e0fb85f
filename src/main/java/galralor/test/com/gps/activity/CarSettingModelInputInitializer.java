/*
 * Prepares the model input dialog. The dialog's frameText field gets the activity's inputFilter
 * and a model hint.
 */
package galralor.test.com.gps.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogInitCallback;

class CarSettingModelInputInitializer implements DialogInitCallback {
  final CarSettingActivity activity;

  CarSettingModelInputInitializer(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onInit(View paramView)
  {
    EditText localEditText = (EditText)paramView.findViewById(R.id.frameText);
    // setFilters replaces every filter from the layout with this one filter.
    localEditText.setFilters(new InputFilter[] { this.activity.inputFilter });
    localEditText.setHint("您的型号");
  }
}
