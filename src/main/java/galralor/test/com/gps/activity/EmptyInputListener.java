/*
 * Cancel callback for the car-naming dialog built by StatusHandler on message 50; its click does
 * nothing, so cancelling sends no name request.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.utils.DialogConfirmCallback;

/**
 * 车辆命名对话框的取消回调
 */
class EmptyInputListener implements DialogConfirmCallback {
    final StatusHandler statusHandler;

    EmptyInputListener(StatusHandler statusHandler) {
        this.statusHandler = statusHandler;
    }

    @Override
    public void onClick(View view, View view2) {
        // 不处理
    }
}
