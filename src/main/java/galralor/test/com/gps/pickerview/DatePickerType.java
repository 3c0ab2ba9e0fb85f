/*
 * An enum with a single constant, YEAR_MONTH_DAY.
 */
package galralor.test.com.gps.pickerview;

/**
 * 选择器显示的字段
 */
public enum DatePickerType {
    YEAR_MONTH_DAY
}
