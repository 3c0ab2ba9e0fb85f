/*
 * Prepares the model input dialog's view: its "version" field gets a model hint and the activity's
 * nameFilter, which replaces any filters the field already had.
 */
package ixlarex.test.com.gps.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogInitListener;

import galralor.test.com.gps.R;

class CarSettingOtherViewInitializer implements DialogInitListener {
  final CarSettingItemClickListener owner;

  CarSettingOtherViewInitializer(CarSettingItemClickListener owner) {
    this.owner = owner;
  }

  @Override public void onInit(View view) {
    EditText version = (EditText) view.findViewById(R.id.version);
    version.setHint("您的款式");
    version.setFilters(new InputFilter[] { owner.activity.nameFilter });
  }
}
