/*
 * A password passes only if the whole string is 6 to 16 ASCII letters or digits; null fails.
 */
package galralor.test.com.gps.utils;

/**
 * 密码规范：6 到 16 位字母或数字
 */
public class PasswordValidator {

    public static boolean isValid(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }
}
