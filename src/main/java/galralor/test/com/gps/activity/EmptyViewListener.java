/*
 * Init callback for the car-naming dialog built by StatusHandler on message 50; onInit ignores the
 * view, so the dialog content stays as given to setView.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.utils.DialogInitCallback;

/**
 * 车辆命名对话框的视图回调
 */
class EmptyViewListener implements DialogInitCallback {
    final StatusHandler statusHandler;

    EmptyViewListener(StatusHandler statusHandler) {
        this.statusHandler = statusHandler;
    }

    @Override
    public void onInit(View view) {
        // 不处理
    }
}
