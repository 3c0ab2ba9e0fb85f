/*
 * Shows a platform date dialog that opens on today's date and turns the chosen year, month and day
 * into a Date at local midnight for the listener. The listener may be set before or after show();
 * it is read only when a date is set.
 */
package ixlarex.test.com.gps.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Year-month-day picker opening on today; the day picked goes to its DateSelectListener.
 */
public class DatePicker implements DatePickerDialog.OnDateSetListener {
    private final Context context;
    private DateSelectListener listener;

    public DatePicker(Context context, DatePickerType type) {
        this.context = context;
    }

    public void setOnDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, as the dialog expects, so it is passed through unchanged.
        new DatePickerDialog(context, this, today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        // The hours, minutes and seconds are zeroed here, and milliseconds on the next line, so
        // two picks of the same day give equal Dates.
        day.set(year, month, dayOfMonth, 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        if (listener != null) {
            listener.onDateSelected(day.getTime());
        }
    }
}
