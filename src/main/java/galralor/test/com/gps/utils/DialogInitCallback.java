/*
 * A one-method hook that DialogBuilder.create calls before wiring the buttons.
 */
package galralor.test.com.gps.utils;

import android.view.View;

/**
 * 对话框创建后初始化内容视图
 */
public interface DialogInitCallback {
    void onInit(View contentView);
}
