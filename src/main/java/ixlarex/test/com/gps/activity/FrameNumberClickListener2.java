/*
 * Click handler that opens a text dialog for the frame number, passing width 600 to the builder.
 * The init, OK and cancel callbacks each keep this listener so they can reach the activity.
 * Nothing is saved here; the entry is shown by FrameNumberOkListener.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.CustomDialogBuilder;

import galralor.test.com.gps.R;

/**
 * 车架号输入
 */
class FrameNumberClickListener2 implements View.OnClickListener {
    final CarSettingModifyActivity activity;

    FrameNumberClickListener2(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new CustomDialogBuilder(activity).setLayout(R.layout.cmp_customer_actionbar)
                .setInitListener(new FrameNumberInitListener(this))
                .setTitle("请输入").setConfirmListener(new FrameNumberOkListener(this)).
                setCancelListener(new FrameNumberCancelListener2(this)).setWidth(600)
                .build().show();

    }
}
