/*
 * Receives AMap location fixes for MyNaviActivity and logs the address and extra description. On a
 * fix with error code 0, it makes that fix the single route start point, hides the location dialog
 * and asks the activity to route from there; otherwise it shows an error toast.
 */
package ixlarex.test.com.gps.activity;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.model.NaviLatLng;

/**
 * 定位监听
 */
class NaviLocationListener implements AMapLocationListener {
    final MyNaviActivity activity;

    NaviLocationListener(MyNaviActivity act) {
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
    public void onLocationChanged(AMapLocation aLocation) {
        Log.i("MyNaviActivity", "onLocationChanged");
        // getAddress and getExtras are only read when a location was delivered.
        Log.e("MyNaviActivity", "当前位置信息 : " + (aLocation != null ? aLocation.getAddress() : null));
        Bundle bundle = aLocation != null ? aLocation.getExtras() : null;
        if (bundle != null) {
            Log.e("MyNaviActivity", "当前位置信息 : " + bundle.getString("desc"));
        }
        // A null fix and a nonzero error code both take the toast branch.
        if (aLocation != null && aLocation.getAMapException().getErrorCode() == 0) {
            activity.currentNaviPoint = new NaviLatLng(aLocation.getLatitude(), aLocation.getLongitude());
            // Clearing first keeps naviPoints at exactly one entry, the current position, whatever
            // it held before.
            activity.naviPoints.clear();
            activity.naviPoints.add(activity.currentNaviPoint);
            activity.hideLocationDialog();
            Log.i("MyNaviActivity", "dissmissGPSProgressDialog()");
            // Called only after naviPoints is rebuilt, so routing starts from this fix.
            activity.routeFromCurrentLocation();
        } else {
            activity.showToast("定位出现异常");
        }
    }
}
