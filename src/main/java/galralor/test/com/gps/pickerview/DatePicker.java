/*
 * Wraps the platform DatePickerDialog. show opens it on today's date, and when the user confirms a
 * date it hands the listener a Date set to local midnight of that day.
 */
package galralor.test.com.gps.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * 日期选择器（年月日），初始为今天
 */
public class DatePicker {
    private final Context context;
    private DateChangeListener listener;

    public DatePicker(Context context, DatePickerType type) {
        this.context = context;
    }

    public void setOnTimeSelectListener(DateChangeListener listener) {
        this.listener = listener;
    }

    public void show() {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                Calendar selected = Calendar.getInstance();
                // The time fields are zeroed here and the milliseconds on the next line. So
                // picking the 5th yields 00:00:00.000 on the 5th, and month stays zero-based as
                // the dialog reports it.
                selected.set(year, month, dayOfMonth, 0, 0, 0);
                selected.set(Calendar.MILLISECOND, 0);
                // With no listener set, the selection is dropped silently.
                if (listener != null) {
                    listener.onTimeSelect(selected.getTime());
                }
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
