package galralor.test.com.gps.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogInitCallback;
import android.text.InputType;

/**
 * Prepares the frame-number field for text input with the shared space filter.
 */
class CarFrameDialogInitializer implements DialogInitCallback {
  final CarFrameDialogClickListener owner;

  CarFrameDialogInitializer(CarFrameDialogClickListener carFrameDialogClickListener)
  {
    this.owner = carFrameDialogClickListener;
  }

  public void onInit(View paramView)
  {
    EditText localEditText = (EditText)paramView.findViewById(R.id.frameText);
    // text input, so frame numbers may hold letters
    localEditText.setInputType(InputType.TYPE_CLASS_TEXT);
    localEditText.setHint("您的车架号");
    // This replaces any filters declared in the layout.
    localEditText.setFilters(new InputFilter[] { this.owner.activity.inputFilter });
  }
}
