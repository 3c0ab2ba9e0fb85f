// Stand-in for the map SDK: hands location requests on to android.location.LocationManager, and the place of a fix
// to the host's geocoder (android.location.Geocoder).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each listener's request goes through its own platform LocationManager listener, kept in relays,
 * so a new request for the same listener replaces the old one; every fix is wrapped with the first
 * address that the platform Geocoder gives for it, or with none.
 */
public class LocationManagerProxy {
    private final LocationManager manager;
    private final Geocoder geocoder;
    private final Map<AMapLocationListener, LocationListener> relays = new HashMap<>();

    private LocationManagerProxy(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /** A negative minTime asks for one fix only. */
    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        removeUpdates(listener);
        LocationListener relay = location -> {
            if (minTime < 0) {
                removeUpdates(listener);
            }
            listener.onLocationChanged(new AMapLocation(location, place(location)));
        };
        relays.put(listener, relay);
        // The GPS provider name stays GPS, and any other name, such as the network name in
        // LocationProviderProxy, goes to the platform network provider.
        String android = LocationManager.GPS_PROVIDER.equals(provider)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        manager.requestLocationUpdates(android, Math.max(0, minTime), minDistance, relay);
    }

    /** The place that the host's geocoder names for the fix, or null when it names none. */
    private Address place(Location location) {
        try {
            List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                return found.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        requestLocationData(provider, minTime, minDistance, listener);
    }

    public void removeUpdates(AMapLocationListener listener) {
        LocationListener relay = relays.remove(listener);
        if (relay != null) {
            manager.removeUpdates(relay);
        }
    }

    public void destroy() {
        for (LocationListener relay : relays.values()) {
            manager.removeUpdates(relay);
        }
        relays.clear();
    }

    public void destory() {
        destroy();
    }
}
