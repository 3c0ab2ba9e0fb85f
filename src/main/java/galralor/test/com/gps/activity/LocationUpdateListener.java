/*
 * Receives AMap location fixes for MainActivity. Each fix stores latitude, longitude and city name
 * on the activity and triggers a weather search. Once a non-empty city is known, location is
 * stopped one second later through LocationRetryTask. The four android.location callbacks have
 * empty bodies.
 */
package galralor.test.com.gps.activity;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class LocationUpdateListener implements AMapLocationListener {

        final MainActivity owner;

        LocationUpdateListener(MainActivity owner) {
            this.owner = owner;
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
        public void onLocationChanged(AMapLocation aMapLocation) {
            //得到经纬度坐标

            owner.latitudeValue = aMapLocation.getLatitude();  //纬度
            // These doubles are the device's own position, which LastGpsPositionCallback later
            // sends as la and lo.
            owner.longitudeValue = aMapLocation.getLongitude(); //经度


            owner.cityName = aMapLocation.getCity();
            System.out.println("当前城市：" + owner.cityName);
            // The weather search runs before the city check, so it is called even when cityName is
            // "".
            owner.searchWeather();

            if (!owner.cityName.equals("")) {

                // new Handler() binds to the calling thread's Looper, so the stop runs on that
                // thread 1000 ms later.
                new Handler().postDelayed(new LocationRetryTask(this), 1000);
            }

        }
    }
