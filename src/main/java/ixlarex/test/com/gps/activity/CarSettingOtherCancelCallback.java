package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogButtonListener;

/**
 * Cancel on the custom model dialog. It changes nothing, so the model keeps its earlier value.
 */
class CarSettingOtherCancelCallback implements DialogButtonListener {
  final CarSettingItemClickListener owner;

  CarSettingOtherCancelCallback(CarSettingItemClickListener owner) {
    this.owner = owner;
  }

  @Override public void onClick(View view, View contentView) {

  }
}
