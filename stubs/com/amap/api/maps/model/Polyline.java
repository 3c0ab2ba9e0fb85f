// Stand-in for the map SDK: a line on the map.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final PolylineOptions options;
    private float width;

    public Polyline(PolylineOptions options) {
        this.options = options;
        this.width = options.getWidth();
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }
}
