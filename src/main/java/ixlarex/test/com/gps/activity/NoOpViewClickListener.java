/*
 * Init callback for the name dialog opened by message 50; it receives the dialog's root view but
 * does nothing with it.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogInitListener;

class NoOpViewClickListener implements DialogInitListener {
    final ActivityMessageHandler activityHandler;

    NoOpViewClickListener(ActivityMessageHandler activityHandler) {
        this.activityHandler = activityHandler;
    }

    @Override
    public void onInit(View rootView) {
        // 无操作
    }
}
