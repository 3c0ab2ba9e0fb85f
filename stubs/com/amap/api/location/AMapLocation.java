// Stand-in for the map SDK: a fix from the device, with its city and address as the host's geocoder names them; the
// other address fields no lookup service fills here.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

import com.amap.api.services.core.AMapException;

public class AMapLocation extends Location {
    private final AMapException exception = new AMapException(0);
    private final Address place;

    public AMapLocation(Location location, Address place) {
        super(location);
        this.place = place;
    }

    public String getCityCode() {
        return "";
    }

    public String getCity() {
        return place != null && place.getLocality() != null ? place.getLocality() : "";
    }

    public String getAddress() {
        return place != null && place.getMaxAddressLineIndex() >= 0 ? place.getAddressLine(0) : "";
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
