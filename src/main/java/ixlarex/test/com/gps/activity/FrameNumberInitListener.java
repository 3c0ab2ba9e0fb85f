/*
 * Init callback for the frame-number dialog. It finds the EditText with id version in the inflated
 * view and sets a hint asking for the frame number.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogInitListener;

import galralor.test.com.gps.R;

/**
 * 设置车架号输入框的提示文字
 */
class FrameNumberInitListener implements DialogInitListener {

    final FrameNumberClickListener2 listener;

    FrameNumberInitListener(FrameNumberClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onInit(View view) {
        EditText versionInput = (EditText) view.findViewById(R.id.version);
        versionInput.setHint("您的车架号");
    }
}
