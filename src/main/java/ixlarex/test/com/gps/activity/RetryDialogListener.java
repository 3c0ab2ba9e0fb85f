/*
 * Dialog button handler that sends the unbind request again by calling the activity's
 * requestUnbind.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * 触发解除绑定请求
 */
class RetryDialogListener implements DialogInterface.OnClickListener {
    final CarSettingModifyActivity activity;

    RetryDialogListener(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestUnbind();
    }
}
