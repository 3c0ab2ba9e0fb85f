// Stand-in for the map SDK: weather lookup. No weather server is reachable: a search answers with the weather this
// stand-in has been told of for the city asked (none at first), and with none for a city it knows no weather of.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class WeatherSearch {
    /** The weather now in each city known to the search, by the city's name. */
    public static final Map<String, LocalWeatherLive> live = Collections.synchronizedMap(new HashMap<>());

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    public WeatherSearch(Context context) {
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main looper with the weather known for the city asked; a forecast is known for none. */
    public void searchWeatherAsyn() {
        OnWeatherSearchListener target = listener;
        WeatherSearchQuery asked = query;
        LocalWeatherLive now = asked == null ? null : live.get(asked.city);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) {
                return;
            }
            if (asked != null && asked.getType() == WeatherSearchQuery.WEATHER_TYPE_LIVE) {
                target.onWeatherLiveSearched(new LocalWeatherLiveResult(now), AMapException.CODE_AMAP_SUCCESS);
            } else {
                target.onWeatherForecastSearched(new LocalWeatherForecastResult(), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
