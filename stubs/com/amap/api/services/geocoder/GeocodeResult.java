// Stand-in for the map SDK: a geocode answer.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
