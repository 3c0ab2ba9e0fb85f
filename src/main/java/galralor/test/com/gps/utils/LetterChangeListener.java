/*
 * Callback through which the letter bar reports each newly touched index letter.
 */
package galralor.test.com.gps.utils;

/**
 * 字母索引条选中的字母改变时回调
 */
public interface LetterChangeListener {
    void onLetterChanged(String letter);
}
