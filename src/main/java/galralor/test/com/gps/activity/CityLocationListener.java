package galralor.test.com.gps.activity;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

/**
 * Location listener that stores the current position and city, then notifies the handler.
 */
class CityLocationListener implements AMapLocationListener {
	final MyNaviActivity activity;
	
	CityLocationListener(MyNaviActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLocationChanged(Location location) {
	}
	
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
	
	@Override
	public void onProviderEnabled(String provider) {
	}
	
	@Override
	public void onProviderDisabled(String provider) {
	}
	
	@Override
	public void onLocationChanged(AMapLocation location) {
		// Whenever a successful fix arrives its position and city are stored, then message 60 tells the
		// handler they are ready.
		if (location == null || location.getAMapException().getErrorCode() != 0) {
			return;
		}
		activity.endlatitude = location.getLatitude();
		activity.endlongitude = location.getLongitude();
		Log.e("MyNaviActivity", "两点的lo" + activity.endlongitude + " " + activity.endlatitude);
		activity.regionName = location.getCity();
		// Message 60 is sent after the fields are set, so the handler reads the new values.
		activity.dataHandler.obtainMessage(60).sendToTarget();
	}
}
