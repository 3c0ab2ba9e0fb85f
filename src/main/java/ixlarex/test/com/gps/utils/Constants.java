package ixlarex.test.com.gps.utils;

/**
 * Broadcast actions of the Bluetooth side.
 */
public class Constants {
    /** The tracker's induction state (extras "Induction" "1"/"0" and "Fourth"), from its 0xF3 type 9 frame. */
    public static final String ACTION_INDUCTION = "ixlarex.test.com.gps.ACTION_INDUCTION";
}
