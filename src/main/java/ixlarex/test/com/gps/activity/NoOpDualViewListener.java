/*
 * Cancel callback for the name dialog opened by message 50; its body is empty, so cancelling runs
 * no code of its own.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogCallback;

class NoOpDualViewListener implements DialogCallback {
    final ActivityMessageHandler activityHandler;

    NoOpDualViewListener(ActivityMessageHandler activityHandler) {
        this.activityHandler = activityHandler;
    }

    @Override
    public void onAction(View input, View confirmBtn) {
        // 无操作
    }
}
