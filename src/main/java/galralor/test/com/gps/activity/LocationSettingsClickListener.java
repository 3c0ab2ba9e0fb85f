/*
 * Dialog button handler for the walk route screen. It opens the system location source settings
 * with request code 0, so the activity's onActivityResult sees code 0 when the user comes back.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    final WalkRouteCalculateActivity activity;

    LocationSettingsClickListener(WalkRouteCalculateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //跳转GPS设置界面
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent, 0);
    }
}
