/*
 * Confirm callback of the car-naming dialog: it reads statusText, which StatusHandler points at
 * the dialog's edit field, then either warns about a blank name or sends the name through
 * requestDeviceParams.
 */
package galralor.test.com.gps.activity;

import android.text.TextUtils;
import android.view.View;

import galralor.test.com.gps.utils.DialogConfirmCallback;
import galralor.test.com.gps.utils.ToastUtils;

/**
 * 传入车辆名
 * 设置车辆名
 */
class NameInputListener implements DialogConfirmCallback {
    final StatusHandler statusHandler;

    NameInputListener(StatusHandler statusHandler) {
        this.statusHandler = statusHandler;
    }

    @Override
    public void onClick(View view, View view2) {
        if (TextUtils.isEmpty(statusHandler.activity.statusText.getText().toString().trim())) {
            ToastUtils.show(statusHandler.activity.getActivity(), "名字不能为空");
        } else {
            // The blank check trims, but the untrimmed text is sent, so " Car " goes out with its
            // spaces.
            statusHandler.activity.requestDeviceParams(statusHandler.activity.statusText.getText().toString());
        }
    }
}
