// Stand-in for the map SDK: how the own-location layer looks.
package com.amap.api.maps.model;

/**
 * Nothing here reads these values back, unlike the SDK's style, which has getters.
 */
public class MyLocationStyle {
    private BitmapDescriptor icon;
    private int strokeColor, radiusFillColor;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }
}
