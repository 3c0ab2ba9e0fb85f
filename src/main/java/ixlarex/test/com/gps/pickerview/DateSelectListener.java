package ixlarex.test.com.gps.pickerview;

import java.util.Date;

/**
 * Told the day picked in a DatePicker, at 00:00:00.
 */
public interface DateSelectListener {
    void onDateSelected(Date date);
}
