package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogButtonListener;

/**
 * Cancel on the custom colour dialog. The colour stays unchanged.
 */
class CarSettingColorCancelCallback implements DialogButtonListener {
  final CarSettingPlateClickListener owner;

  CarSettingColorCancelCallback(CarSettingPlateClickListener owner) {
    this.owner = owner;
  }

  @Override public void onClick(View view, View contentView) {

  }
}
