/*
 * OK callback for the list-opened color dialog: the typed text becomes the carSpec color and the
 * color label.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogCallback;

import galralor.test.com.gps.R;

/**
 * 保存并显示输入的颜色
 */
class ColorItemInputOkListener implements DialogCallback {

    final CarColorItemClickListener2 listener;

    ColorItemInputOkListener(CarColorItemClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(View view, View dialogView) {
        EditText versionInput = (EditText) dialogView.findViewById(R.id.version);
        // Input is taken as it stands, so an empty entry clears the color shown and stored.
        listener.activity.carSpec.setColor(versionInput.getText().toString());
        listener.activity.colorText.setText(versionInput.getText().toString());
    }
}
