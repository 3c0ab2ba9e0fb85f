/*
 * Debounced ButterKnife click listener built by the voice settings view binder; each click that
 * passes the debounce calls the activity's Schoolboy_fortification method, and the clicked view is
 * ignored.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoiceSettingSchoolboyClick extends DebouncingOnClickListener {
  final VoiceSettingActivity$$ViewBinder binder;

  final VoiceSettingActivity activity;

  VoiceSettingSchoolboyClick(VoiceSettingActivity$$ViewBinder voicesettingactivity_$$viewbinder, VoiceSettingActivity voicesettingactivity) {
    super();
    binder = voicesettingactivity_$$viewbinder;
    activity = voicesettingactivity;
  }

  @Override
  public void doClick(View view) {
    activity.Schoolboy_fortification();
  }
}
