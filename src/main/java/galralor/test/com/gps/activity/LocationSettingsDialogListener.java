/*
 * Dialog button handler that opens the system location-source settings screen. It uses
 * startActivityForResult with request code 0, so the route activity is called back when the user
 * returns.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsDialogListener implements DialogInterface.OnClickListener {
    final SingleRouteCalculateActivity activity;

    LocationSettingsDialogListener(SingleRouteCalculateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent, 0);
    }
}
