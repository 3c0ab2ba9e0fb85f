/*
 * Receives AMap location updates for the car setting screen. It copies the first valid fix into
 * the activity (coordinates, address fields and the address label) and then stops further updates.
 * The four android.location callbacks are empty; only the AMapLocation overload does any work.
 */
package ixlarex.test.com.gps.activity;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class CarSettingLocationListener implements AMapLocationListener {
    final CarSettingActivity activity;

    CarSettingLocationListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A failed fix is skipped, so updates keep running until a valid fix arrives.
        if (aMapLocation == null || aMapLocation.getAMapException().getErrorCode() != 0) {
            return;
        }
        activity.latitude = aMapLocation.getLatitude();
        activity.longitude = aMapLocation.getLongitude();
        // The address goes into selectedBrandName, the district into selectedBrandId and the road
        // into currentAddress; the label shows the address.
        activity.selectedBrandName = aMapLocation.getAddress();
        activity.selectedBrandId = aMapLocation.getDistrict();
        activity.currentAddress = aMapLocation.getRoad();
        activity.addressText.setText(activity.selectedBrandName);
        // Stopping after one accepted fix means later movement does not overwrite these fields.
        activity.stopLocationUpdates();
    }
}
