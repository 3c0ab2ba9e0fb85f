/*
 * Opens the frame-number input dialog on click. FrameNumberInputInitListener prepares the field,
 * FrameNumberConfirmListener saves the typed value and FrameNumberCancelListener stores nothing.
 * All three receive this listener and reach the activity through its field.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.CustomDialogBuilder;

import galralor.test.com.gps.R;

class FrameNumberClickListener implements android.view.View.OnClickListener {
    final CarSettingActivity activity;

    FrameNumberClickListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new CustomDialogBuilder(activity)
                .setLayout(R.layout.cmp_customer_actionbar)
                .setInitListener(new FrameNumberInputInitListener(this))
                .setTitle("请输入")
                .setConfirmListener(new FrameNumberConfirmListener(this))
                .setCancelListener(new FrameNumberCancelListener(this))
                .setWidth(600)
                .build()
                .show();
    }
}
