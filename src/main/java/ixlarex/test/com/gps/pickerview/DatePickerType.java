package ixlarex.test.com.gps.pickerview;

/**
 * The fields a DatePicker offers.
 */
public enum DatePickerType {
    YEAR_MONTH_DAY
}
