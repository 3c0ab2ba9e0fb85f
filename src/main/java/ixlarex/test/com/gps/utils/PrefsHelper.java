/*
 * A single shared wrapper over the private "loginInfo" preferences file, with typed string and
 * boolean access. It is created on first use from the application context, so it works before any
 * activity exists.
 */
package ixlarex.test.com.gps.utils;

import android.content.Context;
import android.content.SharedPreferences;

import ixlarex.test.com.gps.application.MyApplication;

/**
 * 保存登录信息和设置（SharedPreferences "loginInfo"）
 */
public class PrefsHelper {
    private static PrefsHelper instance;
    private final SharedPreferences preferences;

    /**
     * MODE_PRIVATE keeps the file to this app.
     */
    private PrefsHelper(Context context) {
        preferences = context.getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper(MyApplication.getContext());
        }
        return instance;
    }

    /**
     * put does the same as putString.
     */
    public void put(String key, String value) {
        putString(key, value);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, while reads in this process already see the new
        // value.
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
