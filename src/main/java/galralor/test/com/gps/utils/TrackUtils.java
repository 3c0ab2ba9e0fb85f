package galralor.test.com.gps.utils;

/**
 * Track helper held by HistoricalActivity; no member of it is called yet.
 */
public class TrackUtils {
}
