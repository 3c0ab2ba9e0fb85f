/*
 * Formats a millisecond timestamp with the given SimpleDateFormat pattern in the default locale
 * and time zone. A new formatter is built per call, so calls from different threads share none.
 */
package ixlarex.test.com.gps.ble;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(long timestamp, String pattern) {
        Date date = new Date(timestamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }
}
