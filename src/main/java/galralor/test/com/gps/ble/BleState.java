package galralor.test.com.gps.ble;

import android.content.Context;

/**
 * Flags shared by the Bluetooth code, and the small store ("ble" preferences) that keeps the
 * address of the device being paired or connected.
 */
public class BleState {
    /** The device answered with a valid packet, so commands go over Bluetooth. */
    public static boolean connected = false;
    /** A command write is under way; the caller clears it about a second later. */
    public static boolean busy = false;
    /** Received data is handed to the main screen's worker threads. */
    public static boolean forwardData = true;
    /** The main screen connects to the saved device; off while the pairing screen is open. */
    public static boolean autoReconnect = true;
    /** A manual pairing from QuitActivity waits for the device's first status packet. */
    public static boolean pairing = false;
    public static boolean bound = false;
    /** Pause, in ms, after a received packet is handled, to space consecutive writes. */
    public static long writeDelay = 200;

    private static final String PREFS = "ble";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
