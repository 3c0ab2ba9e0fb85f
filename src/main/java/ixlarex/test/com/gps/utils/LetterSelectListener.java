/*
 * Receives the letter a side index bar selects.
 */
package ixlarex.test.com.gps.utils;

/**
 * 字母索引条选中的字母改变时回调
 */
public interface LetterSelectListener {
    void onLetterSelected(String letter);
}
