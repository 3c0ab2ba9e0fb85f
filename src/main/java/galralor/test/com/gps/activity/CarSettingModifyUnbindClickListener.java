/*
 * Debounced ButterKnife click handler for the modify screen. The base DebouncingOnClickListener
 * drops rapid repeat taps and calls doClick, which calls the activity's unbund method.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarSettingModifyUnbindClickListener extends DebouncingOnClickListener {
  final CarSettingModifyActivity$$ViewBinder binder;
  final CarSettingModifyActivity activity;

  CarSettingModifyUnbindClickListener(CarSettingModifyActivity$$ViewBinder paramCarSettingModifyActivity$$ViewBinder, CarSettingModifyActivity paramCarSettingModifyActivity)
  {
    this.binder = paramCarSettingModifyActivity$$ViewBinder;
    this.activity = paramCarSettingModifyActivity;
  }

  public void doClick(View paramView)
  {
    this.activity.unbund();
  }
}
