/*
 * Handles location fixes for the navigation flow. Each fix is logged, and a successful one becomes
 * the route's start point, replacing any earlier points; the locating dialog is then hidden and
 * navigation toward the searched point begins. A null or failed fix only shows an error toast.
 */
package galralor.test.com.gps.activity;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.model.NaviLatLng;

/**
 * Location listener for navigation module.
 */
class NaviLocationListener implements AMapLocationListener {
	final MyNaviActivity activity;
	
	NaviLocationListener(MyNaviActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The four Location-based callbacks from the older listener interface are empty; only the
	 * AMapLocation overload below acts on a fix.
	 */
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
	public void onLocationChanged(AMapLocation amapLocation) {
		Log.i("MyNaviActivity", "onLocationChanged");
		Log.e("MyNaviActivity", "当前位置信息 : " + (amapLocation != null ? amapLocation.getAddress() : null));
		Bundle bundle = amapLocation != null ? amapLocation.getExtras() : null;
		if (bundle != null) {
			Log.e("MyNaviActivity", "当前位置信息 : " + bundle.getString("desc"));
		}
		
		// amapLocation may be null when locating fails; the address and extras above allow for
		// that, and this null test sends it to the error branch.
		if (amapLocation != null
				&& amapLocation.getAMapException().getErrorCode() == 0) {
			activity.startPoint = new NaviLatLng(amapLocation.getLatitude(), amapLocation
					.getLongitude());
			// Clearing first keeps routePoints at exactly one entry, the fresh start point, even
			// when fixes repeat.
			activity.routePoints.clear();
			activity.routePoints.add(activity.startPoint);
			activity.hideLocatingDialog();
			Log.i("MyNaviActivity", "dissmissGPSProgressDialog()");
			activity.navigateToSearchPoint();
		} else {
			activity.Toast("定位出现异常");
		}
	}
}
