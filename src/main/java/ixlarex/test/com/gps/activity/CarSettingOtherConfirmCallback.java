/*
 * Confirm action for the model input dialog. The typed text becomes the car info's altitude and
 * the model text, and the longitude is set to an empty string; a pick from the list also stores
 * the item's id there.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogCallback;

import galralor.test.com.gps.R;

class CarSettingOtherConfirmCallback implements DialogCallback {
  final CarSettingItemClickListener owner;

  CarSettingOtherConfirmCallback(CarSettingItemClickListener owner) {
    this.owner = owner;
  }

  @Override public void onAction(View view, View convertView) {
    EditText version = (EditText) convertView.findViewById(R.id.version);
    owner.activity.carInfo.setAltitude(version.getText().toString());
    System.out.println("车辆款式  " + version.getText().toString());
    owner.activity.carInfo.setLongitude("");
    owner.activity.modelText.setText(version.getText().toString());
  }
}
