/*
 * Cancel callback for the free-text color dialog opened by CarColorConfirmListener. It changes
 * nothing, so carSpec and the label keep their previous color.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogCallback;

/**
 * 颜色输入框取消，不做处理
 */
class ColorDialogCancelListener implements DialogCallback {

    final CarColorConfirmListener listener;

    ColorDialogCancelListener(CarColorConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(View view, View dialogView) {

    }
}
