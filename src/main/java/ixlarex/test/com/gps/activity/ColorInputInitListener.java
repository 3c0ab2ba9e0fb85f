/*
 * Init callback for the color text dialog. It finds the EditText with id version in the inflated
 * view and sets a hint asking for the car's color. The dialog layout must contain that id.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogInitListener;

import galralor.test.com.gps.R;

/**
 * 设置颜色输入框的提示文字
 */
class ColorInputInitListener implements DialogInitListener {

    final CarColorConfirmListener listener;

    ColorInputInitListener(CarColorConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInit(View view) {
        EditText versionInput = (EditText) view.findViewById(R.id.version);
        versionInput.setHint("您车的颜色");
    }
}
