// Stand-in for the map SDK: a navigation event payload; the stand-in engine sends none.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
