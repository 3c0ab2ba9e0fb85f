// Stand-in for the map SDK: the map's control and gesture switches, kept as set.
package com.amap.api.maps;

/**
 * The switches are only stored and nothing here reads them back, whereas the SDK's settings change
 * the live map's controls and gestures.
 */
public class UiSettings {
    boolean zoomControls = true, compass, scaleControls, myLocationButton;
    boolean scrollGestures = true, zoomGestures = true, tiltGestures = true, rotateGestures = true;
    int zoomPosition;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGestures = zoomGestures = tiltGestures = rotateGestures = enabled;
    }
}
