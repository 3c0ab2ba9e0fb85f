/*
 * Lazily created single store over one private preferences file, reached through getInstance from
 * anywhere. Writes go through apply, and reads take a default for missing keys.
 */
package galralor.test.com.gps.utils;

import android.content.Context;
import android.content.SharedPreferences;

import galralor.test.com.gps.application.MyApplication;

/**
 * 保存登录信息和设置（SharedPreferences "loginInfo"）
 */
public class PreferenceStore {
    private static PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads calling at once can't build two stores. The application context
     * must already be available on the first call.
     */
    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore(MyApplication.getContext());
        }
        return instance;
    }

    /**
     * Same as putString.
     */
    public void put(String key, String value) {
        putString(key, value);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but a following get sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
