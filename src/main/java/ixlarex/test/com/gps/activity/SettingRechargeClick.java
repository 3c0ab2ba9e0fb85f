/*
 * Debounced ButterKnife click listener built by the settings view binder; each click that passes
 * the debounce calls the activity's rechargerecord method, ignoring the clicked view.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingRechargeClick extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;

  final SettingActivity activity;

  SettingRechargeClick(SettingActivity$$ViewBinder settingactivity_$$viewbinder, SettingActivity settingactivity) {
    super();
    binder = settingactivity_$$viewbinder;
    activity = settingactivity;
  }

  @Override
  public void doClick(View view) {
    activity.rechargerecord();
  }
}
