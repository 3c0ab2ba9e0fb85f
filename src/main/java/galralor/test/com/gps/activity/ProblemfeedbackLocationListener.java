/*
 * Receives location updates and copies the longitude, latitude and address of a successful fix
 * into the feedback activity's fields. The four Location callbacks that the interface requires do
 * nothing.
 */
package galralor.test.com.gps.activity;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class ProblemfeedbackLocationListener implements AMapLocationListener {

    private final ProblemfeedbackActivity activity;

    ProblemfeedbackLocationListener(ProblemfeedbackActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    // 接收位置的回调
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Overwrites the activity's fields only when the fix succeeded.
        if (location == null || location.getAMapException().getErrorCode() != 0) {
            // A null location or a non-zero error code leaves the earlier coordinates and address
            // untouched, so the activity keeps its last good fix.
            return;
        }
        activity.longitude = location.getLongitude();
        activity.latitude = location.getLatitude();
        activity.location = location.getAddress();
        System.out.println("当前城市：" + activity.location);
    }
}
