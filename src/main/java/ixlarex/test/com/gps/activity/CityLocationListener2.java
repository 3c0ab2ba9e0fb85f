/*
 * Receives AMap location fixes. On a fix with error code 0, it copies the fix's latitude,
 * longitude and city into MyNaviActivity fields, then posts message 60 to the activity's handler.
 * The Android Location overload and the provider callbacks are empty.
 */
package ixlarex.test.com.gps.activity;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class CityLocationListener2 implements AMapLocationListener {
    final MyNaviActivity activity;

    CityLocationListener2(MyNaviActivity act) {
        this.activity = act;
    }

    @Override
    public void onProviderDisabled(String arg0) {

    }

    @Override
    public void onProviderEnabled(String arg0) {

    }

    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

    }

    @Override
    public void onLocationChanged(Location arg0) {

    }

    @Override
    public void onLocationChanged(AMapLocation location) {

        // A null fix or a nonzero error code returns early, leaving the previous destination and
        // city untouched.
        if (location == null || location.getAMapException().getErrorCode() != 0) {
            return;
        }
        activity.destLatitude = location.getLatitude();
        activity.destLongitude = location.getLongitude();
        Log.e("MyNaviActivity", "两点的lo" + activity.destLongitude + " " + activity.destLatitude);
        activity.cityName = location.getCity();
        // Posted last so the handler sees the fields written above.
        activity.messageHandler.obtainMessage(60).sendToTarget();
    }
}
