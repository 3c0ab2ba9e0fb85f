// Stand-in for the map SDK: the weather now.
package com.amap.api.services.weather;

/**
 * Holds only weather and temperature, unlike the SDK's result.
 */
public class LocalWeatherLive {
    private final String weather;
    private final String temperature;

    public LocalWeatherLive(String weather, String temperature) {
        this.weather = weather;
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
