/*
 * Dialog button listener that opens the system location source settings screen for a result with
 * request code 0, so the walking route activity sees that code on return.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;

class WalkRouteLocationSettingsListener implements DialogInterface.OnClickListener {
  final WalkRouteCalculateActivity activity;

  WalkRouteLocationSettingsListener(WalkRouteCalculateActivity walkroutecalculateactivity) {
    super();
    activity = walkroutecalculateactivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
    activity.startActivityForResult(intent, 0);
  }
}
