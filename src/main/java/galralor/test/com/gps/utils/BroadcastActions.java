/*
 * Constant action strings under one package prefix; a sender and a receiver must use the same
 * constant for an intent to match.
 */
package galralor.test.com.gps.utils;

/**
 * 广播的 action
 */
public class BroadcastActions {
    public static final String ACTION_OWNER_CHECK = "galralor.test.com.gps.ACTION_OWNER_CHECK";
    public static final String ACTION_INDUCTION = "galralor.test.com.gps.ACTION_INDUCTION";
    public static final String ACTION_NEWS_ALARM = "galralor.test.com.gps.ACTION_NEWS_ALARM";
    public static final String WARNING_IGNORE_ACTION = "galralor.test.com.gps.WARNING_IGNORE_ACTION";
}
