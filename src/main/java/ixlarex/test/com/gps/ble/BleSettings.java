package ixlarex.test.com.gps.ble;

/**
 * Timing of the Bluetooth exchange.
 */
public class BleSettings {
    /** Pause, in ms, after a received frame is handled, to space the writes that follow. */
    public static long sendDelay = 200;
}
