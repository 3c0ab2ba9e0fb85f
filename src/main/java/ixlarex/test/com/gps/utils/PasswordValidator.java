/*
 * Accepts passwords of at least six ASCII letters or digits; null fails.
 */
package ixlarex.test.com.gps.utils;

/**
 * 密码规范：至少 6 位，只含字母和数字（长度上限由各页面自行检查）
 */
public class PasswordValidator {

    public static boolean isValid(String password) {
        // For example, "abc123" passes, while "abc12" and "abc_123" fail.
        return password != null && password.matches("[A-Za-z0-9]{6,}");
    }
}
