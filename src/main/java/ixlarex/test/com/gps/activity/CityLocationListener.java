/*
 * AMap location callback that copies each fix's latitude, longitude and city into the fragment,
 * then starts the fragment's weather query. Once a city name is known, it schedules
 * LocationRetryTask to stop location one second later. The plain Android provider callbacks are
 * empty.
 */
package ixlarex.test.com.gps.activity;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class CityLocationListener
    implements AMapLocationListener
{

    CityLocationListener(MainFragment mainfragment)
    {
        fragment = mainfragment;
    }

    public void onLocationChanged(Location location)
    {
    }

    public void onLocationChanged(AMapLocation amaplocation)
    {
        fragment.latitude = amaplocation.getLatitude();
        fragment.longitude = amaplocation.getLongitude();
        fragment.cityName = amaplocation.getCity();
        System.out.println((new StringBuilder("\u5f53\u524d\u57ce\u5e02\uff1a")).append(fragment.cityName).toString());
        // queryWeather runs on every fix, including fixes whose city is null or empty.
        fragment.queryWeather();
        // A null or empty city keeps location running so a later
        // fix can try again.
        if (fragment.cityName != null && !fragment.cityName.equals(""))
        {
            (new Handler()).postDelayed(new LocationRetryTask(this), 1000L);
        }
    }

    public void onProviderDisabled(String s)
    {
    }

    public void onProviderEnabled(String s)
    {
    }

    public void onStatusChanged(String s, int i, Bundle bundle)
    {
    }

    final MainFragment fragment;
}
