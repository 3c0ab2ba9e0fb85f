/*
 * Dialog button listener that calls the settings activity's requestSettings method on every click;
 * the dialog and the button index are ignored.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class SettingLogoutConfirmListener implements DialogInterface.OnClickListener {
  final SettingActivity activity;

  SettingLogoutConfirmListener(SettingActivity settingactivity) {
    super();
    activity = settingactivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.requestSettings();
  }
}
