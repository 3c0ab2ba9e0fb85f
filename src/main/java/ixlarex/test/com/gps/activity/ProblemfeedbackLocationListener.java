/*
 * Receives AMap location callbacks for the feedback screen and writes each accepted fix into the
 * activity's longitude, latitude and location fields.
 */
package ixlarex.test.com.gps.activity;

import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

/**
 * Keeps the feedback screen's position (longitude, latitude, address) at the latest fix.
 */
class ProblemfeedbackLocationListener implements AMapLocationListener {
    final ProblemfeedbackActivity activity;

    ProblemfeedbackLocationListener(ProblemfeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null fix or a nonzero AMap error code leaves the earlier values in place, so the
        // fields keep the last good fix or their initial values.
        if (location == null || location.getAMapException().getErrorCode() != 0) {
            return;
        }
        activity.longitude = location.getLongitude();
        activity.latitude = location.getLatitude();
        activity.location = location.getAddress();
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}
