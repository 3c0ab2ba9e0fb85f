// Stand-in for the map SDK: a calculated route's totals.
package com.amap.api.navi.model;

/**
 * Holds totals only, with no route points, unlike the SDK's path.
 */
public class AMapNaviPath {
    private final int allLength;
    private final int allTime;
    private final int tollCost;

    public AMapNaviPath(int allLength, int allTime, int tollCost) {
        this.allLength = allLength;
        this.allTime = allTime;
        this.tollCost = tollCost;
    }

    /** Metres. */
    public int getAllLength() {
        return allLength;
    }

    /** Seconds. */
    public int getAllTime() {
        return allTime;
    }

    public int getTollCost() {
        return tollCost;
    }
}
