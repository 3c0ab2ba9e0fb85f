/*
 * Cancel action for the colour input dialog; it does nothing, so the stored colour and the colour
 * text stay as they were.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogCallback;

class CarSettingColorCancelCallback implements DialogCallback {
  final CarSettingPlateClickListener owner;

  CarSettingColorCancelCallback(CarSettingPlateClickListener owner) {
    this.owner = owner;
  }

  @Override public void onAction(View view, View contentView) {

  }
}
