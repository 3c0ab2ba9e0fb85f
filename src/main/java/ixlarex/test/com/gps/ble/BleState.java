package ixlarex.test.com.gps.ble;

import android.content.Context;

/**
 * Flags shared by the Bluetooth code, and the store ("ble" preferences) of the tracker's address
 * and of the settings its frames report.
 */
public class BleState {
    /** The tracker answered with a good frame: commands go over Bluetooth. */
    public static boolean connected = false;
    /** A command write is under way; cleared about a second later. */
    public static boolean busy = false;
    /** What the tracker sends is handed to the main screen's BleDataThread. */
    public static boolean receiving = true;
    /** The main screen links to the kept address when it starts; off while pairing. */
    public static boolean autoConnect = true;
    /** A pairing from QuitActivity waits for the tracker's first frame. */
    public static boolean waiting = false;
    public static boolean isBound = false;

    private static final String PREFS = "ble";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
