/*
 * Receives AMap location updates for the car setting screen. The first fix without an error is
 * copied into the activity's latitude, longitude, locationAddress, locationInfo (district) and
 * extraTag (road). The address is then shown in addressText and stopLocationUpdates is called. The
 * platform-style callbacks are empty.
 */
package galralor.test.com.gps.activity;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class CarSettingLocationListener implements AMapLocationListener {
  final CarSettingActivity activity;

  CarSettingLocationListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  /**
   * This is the android.location overload and is left empty; only the AMapLocation overload acts
   * on a fix.
   */
  public void onLocationChanged(Location paramLocation)
  {
  }

  public void onLocationChanged(AMapLocation paramAMapLocation)
  {
    // A failed fix is skipped, so updates keep running until a valid fix arrives.
    if (paramAMapLocation == null || paramAMapLocation.getAMapException().getErrorCode() != 0)
    {
      return;
    }
    // The fields are written before updates stop, so every one of them holds the accepted fix once
    // stopLocationUpdates runs.
    this.activity.latitude = paramAMapLocation.getLatitude();
    this.activity.longitude = paramAMapLocation.getLongitude();
    this.activity.locationAddress = paramAMapLocation.getAddress();
    this.activity.locationInfo = paramAMapLocation.getDistrict();
    this.activity.extraTag = paramAMapLocation.getRoad();
    this.activity.addressText.setText(this.activity.locationAddress);
    // Stopping after one good fix means later movement does not change the stored position or
    // addressText.
    this.activity.stopLocationUpdates();
  }

  public void onProviderDisabled(String paramString)
  {
  }

  public void onProviderEnabled(String paramString)
  {
  }

  public void onStatusChanged(String paramString, int paramInt, Bundle paramBundle)
  {
  }
}
