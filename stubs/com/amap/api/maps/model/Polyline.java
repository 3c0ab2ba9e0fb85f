// Stand-in for the map SDK: a line on the map, taken off its map by remove.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final List<Polyline> map;
    private final PolylineOptions options;
    private float width;

    public Polyline(List<Polyline> map, PolylineOptions options) {
        this.map = map;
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

    public void remove() {
        map.remove(this);
    }
}
