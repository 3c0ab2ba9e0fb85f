/*
 * A one-method callback that receives the chosen day as a java.util.Date.
 */
package galralor.test.com.gps.pickerview;

import java.util.Date;

/**
 * 选中日期的回调
 */
public interface DateChangeListener {
    void onTimeSelect(Date date);
}
