/*
 * Dialog button listener that opens the system location source settings screen.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;

class SingleRouteLocationSettingsListener implements DialogInterface.OnClickListener {
  final SingleRouteCalculateActivity activity;

  SingleRouteLocationSettingsListener(SingleRouteCalculateActivity singleroutecalculateactivity) {
    super();
    activity = singleroutecalculateactivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
    // The screen is started for a result with request code 0, so the route activity receives that
    // code in onActivityResult when the user comes back.
    activity.startActivityForResult(intent, 0);
  }
}
