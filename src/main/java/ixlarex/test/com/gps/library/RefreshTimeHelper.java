package ixlarex.test.com.gps.library;

import android.content.Context;

/**
 * Keeps the time of the last pull-to-refresh, shown in the list's header.
 */
public class RefreshTimeHelper {
    private static final String PREFS = "refresh_time";
    private static final String KEY = "time";

    public static String getRefreshTime(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public static void setRefreshTime(Context context, String time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, time).apply();
    }
}
