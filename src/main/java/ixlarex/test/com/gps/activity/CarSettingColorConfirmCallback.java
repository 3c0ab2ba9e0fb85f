/*
 * Confirm action for the colour input dialog: the text typed into its "version" field becomes both
 * the car info's colour and the activity's colour text. Empty input is stored as an empty colour.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogCallback;

import galralor.test.com.gps.R;

class CarSettingColorConfirmCallback implements DialogCallback {
  final CarSettingPlateClickListener owner;

  CarSettingColorConfirmCallback(CarSettingPlateClickListener owner) {
    this.owner = owner;
  }

  @Override public void onAction(View view, View convertView) {
    EditText version = (EditText) convertView.findViewById(R.id.version);
    owner.activity.carInfo.setColor(version.getText().toString());
    owner.activity.colorText.setText(version.getText().toString());
  }
}
