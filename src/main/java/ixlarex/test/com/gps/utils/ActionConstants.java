/*
 * Every action string shares PREFIX, so the names stay unique to this package.
 */
package ixlarex.test.com.gps.utils;

/**
 * 应用内广播的动作
 */
public class ActionConstants {
    private static final String PREFIX = "ixlarex.test.com.gps.";
    // 车主/用车人权限的答复
    public static final String ACTION_OWNER_CHECK = PREFIX + "OWNER_CHECK";
    public static final String ACTION_REFRESH = PREFIX + "REFRESH";
}
