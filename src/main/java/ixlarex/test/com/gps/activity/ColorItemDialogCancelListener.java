/*
 * Cancel callback for the color dialog opened from the color list. It changes nothing, so the
 * previously committed color stays.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogCallback;

/**
 * 颜色输入框取消，不做处理
 */
class ColorItemDialogCancelListener implements DialogCallback {

    final CarColorItemClickListener2 listener;

    ColorItemDialogCancelListener(CarColorItemClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(View view, View dialogView) {

    }
}
