/*
 * Cancel callback for the frame-number dialog: stores nothing and only dismisses the activity's
 * popupWindow, as the confirm path also does.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogCallback;

class FrameNumberCancelListener implements DialogCallback {
    final FrameNumberClickListener parent;

    FrameNumberCancelListener(FrameNumberClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAction(View dialogView, View actionView) {
        parent.activity.popupWindow.dismiss();
    }
}
