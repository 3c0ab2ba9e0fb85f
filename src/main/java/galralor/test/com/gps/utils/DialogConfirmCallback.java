/*
 * Used for both the confirm button and the cancel button.
 */
package galralor.test.com.gps.utils;

import android.view.View;

/**
 * 对话框按钮的回调：v 为点击的按钮，contentView 为对话框的内容视图
 */
public interface DialogConfirmCallback {
    void onClick(View v, View contentView);
}
