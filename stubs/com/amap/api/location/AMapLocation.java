// Stand-in for the map SDK: a fix from the device, with its city as the host's geocoder names it; the other address
// fields no lookup service fills here.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.AMapException;

public class AMapLocation extends Location {
    private final AMapException exception = new AMapException(0);
    private final String city;

    public AMapLocation(Location location, String city) {
        super(location);
        this.city = city;
    }

    public String getCityCode() {
        return "";
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getRoad() {
        return "";
    }

    public AMapException getAMapException() {
        return exception;
    }
}
