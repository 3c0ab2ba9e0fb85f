/*
 * Dialog button handler that sends the unbind request by calling the activity's requestUnbind,
 * whichever button index arrives.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * 触发解除绑定请求
 */
class ClearDialogListener implements DialogInterface.OnClickListener {
    final CarSettingModifyActivity activity;

    ClearDialogListener(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestUnbind();
    }
}
