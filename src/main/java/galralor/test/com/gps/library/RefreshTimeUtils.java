/*
 * Stores one refresh-time string under the key "time" in a private shared-preferences file;
 * saveRefreshTime overwrites it and getRefreshTime reads it back.
 */
package galralor.test.com.gps.library;

import android.content.Context;

/**
 * 保存上次刷新的时间
 */
public class RefreshTimeUtils {
    private static final String PREFS = "refresh_time";

    public static String getRefreshTime(Context context) {
        // Returns an empty string until saveRefreshTime has run once.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("time", "");
    }

    public static void saveRefreshTime(Context context, String time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("time", time).apply();
    }
}
