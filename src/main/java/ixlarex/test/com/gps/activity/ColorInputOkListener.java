/*
 * OK callback for the color text dialog: the text typed into the version field becomes both the
 * carSpec color and the color label.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogCallback;

import galralor.test.com.gps.R;

/**
 * 保存并显示输入的颜色
 */
class ColorInputOkListener implements DialogCallback {

    final CarColorConfirmListener listener;

    ColorInputOkListener(CarColorConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(View view, View dialogView) {
        EditText versionInput = (EditText) dialogView.findViewById(R.id.version);
        // No filtering happens here, so empty input or a typed 其他 is stored as it stands.
        listener.activity.carSpec.setColor(versionInput.getText().toString());
        listener.activity.colorText.setText(versionInput.getText().toString());
    }
}
