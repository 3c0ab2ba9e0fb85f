/*
 * Dialog button listener for the settings screen whose empty body leaves the session and all
 * settings as they were.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class SettingLogoutCancelListener implements DialogInterface.OnClickListener {
  final SettingActivity activity;

  SettingLogoutCancelListener(SettingActivity settingactivity) {
    super();
    activity = settingactivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
