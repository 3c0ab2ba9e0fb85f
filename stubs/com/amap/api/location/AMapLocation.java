// Stand-in for the map SDK: a fix from the device, with the address fields that no lookup service fills here.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.AMapException;

public class AMapLocation extends Location {
    private final AMapException exception = new AMapException(0);

    public AMapLocation(Location location) {
        super(location);
    }

    public String getCityCode() {
        return "";
    }

    public String getCity() {
        return "";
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
