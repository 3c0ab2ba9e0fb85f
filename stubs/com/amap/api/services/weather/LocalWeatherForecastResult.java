// Stand-in for the map SDK: a forecast answer.
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
