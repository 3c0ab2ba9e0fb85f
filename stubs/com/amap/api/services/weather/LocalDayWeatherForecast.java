// Stand-in for the map SDK: one day of a forecast.
package com.amap.api.services.weather;

public class LocalDayWeatherForecast {
}
