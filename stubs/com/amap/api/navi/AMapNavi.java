// Stand-in for the map SDK: the navigation engine. No route server is reachable: a route runs straight from its start
// to its end (through any way points), timed at a set speed (driving 30 km/h, walking 5 km/h), with no tolls.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    public static final int GPSNaviMode = 1;
    /** Error code handed to onCalculateRouteFailure: a route without both ends. */
    public static final int ROUTE_FAILURE_POINTS = 3;
    private static final double DRIVE_SPEED = 30 / 3.6, WALK_SPEED = 5 / 3.6;

    private static AMapNavi instance;
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private AMapNaviPath path;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /** The engine is local and ready: a new listener hears onInitNaviSuccess on the main looper. */
    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        post(() -> {
            if (listeners.contains(listener)) {
                listener.onInitNaviSuccess();
            }
        });
    }

    public void setAMapNaviListener(AMapNaviListener listener) {
        addAMapNaviListener(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public int strategyConvert(boolean saveConfig, boolean noHighway, boolean noCost, boolean avoidJam,
                               boolean noShortwayCost) {
        return 0;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        List<NaviLatLng> points = new ArrayList<>();
        if (from != null && !from.isEmpty() && to != null && !to.isEmpty()) {
            points.add(from.get(0));
            if (wayPoints != null) {
                points.addAll(wayPoints);
            }
            points.add(to.get(0));
        }
        return route(points, DRIVE_SPEED);
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        List<NaviLatLng> points = new ArrayList<>();
        if (from != null && to != null) {
            points.add(from);
            points.add(to);
        }
        return route(points, WALK_SPEED);
    }

    /** Measures the route through the points and tells the listeners, on the main looper. */
    private boolean route(List<NaviLatLng> points, double speed) {
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += AMapUtils.calculateLineDistance(latLng(points.get(i - 1)), latLng(points.get(i)));
        }
        boolean found = points.size() >= 2;
        path = found ? new AMapNaviPath((int) Math.round(length), (int) Math.round(length / speed), 0) : null;
        post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                if (found) {
                    listener.onCalculateRouteSuccess();
                } else {
                    listener.onCalculateRouteFailure(ROUTE_FAILURE_POINTS);
                }
            }
        });
        return found;
    }

    private static LatLng latLng(NaviLatLng point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** The last route calculated, or null. */
    public AMapNaviPath getNaviPath() {
        return path;
    }

    /** Navigation follows the last route calculated. */
    public boolean startNavi(int type) {
        return path != null;
    }

    public void stopNavi() {
    }

    public void destroy() {
        listeners.clear();
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
