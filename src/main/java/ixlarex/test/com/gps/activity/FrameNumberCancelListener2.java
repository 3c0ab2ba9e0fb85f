/*
 * Cancel callback for the frame-number dialog. It dismisses the activity's popupWindow, reached
 * through the FrameNumberClickListener2 that created it.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogCallback;

/**
 * 车架号输入框取消时关闭PopupWindow
 */
class FrameNumberCancelListener2 implements DialogCallback {

    final FrameNumberClickListener2 listener;

    FrameNumberCancelListener2(FrameNumberClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(View view, View dialogView) {
        listener.activity.popupWindow.dismiss();
    }
}
