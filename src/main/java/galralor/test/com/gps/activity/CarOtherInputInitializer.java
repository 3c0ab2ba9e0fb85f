/*
 * Prepares the free-text model dialog opened by CarSettingOtherOptionClickListener. The dialog's
 * frameText field gets a model hint and the activity's inputFilter.
 */
package galralor.test.com.gps.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogInitCallback;

class CarOtherInputInitializer implements DialogInitCallback {
  final CarSettingOtherOptionClickListener owner;

  CarOtherInputInitializer(CarSettingOtherOptionClickListener carSettingOtherOptionClickListener)
  {
    this.owner = carSettingOtherOptionClickListener;
  }

  public void onInit(View paramView)
  {
    EditText localEditText = (EditText)paramView.findViewById(R.id.frameText);
    localEditText.setHint("您的型号");
    // The filter object comes from the activity through the owner, so this dialog shares it with
    // the other input dialogs that install activity.inputFilter.
    localEditText.setFilters(new InputFilter[] { this.owner.activity.inputFilter });
  }
}
