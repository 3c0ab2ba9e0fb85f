/*
 * Cancel action for the model input dialog; it does nothing, so the stored model and the model
 * text keep their earlier values.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogCallback;

class CarSettingOtherCancelCallback implements DialogCallback {
  final CarSettingItemClickListener owner;

  CarSettingOtherCancelCallback(CarSettingItemClickListener owner) {
    this.owner = owner;
  }

  @Override public void onAction(View view, View contentView) {

  }
}
