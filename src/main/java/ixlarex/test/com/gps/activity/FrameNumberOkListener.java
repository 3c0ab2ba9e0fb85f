/*
 * OK callback for the frame-number dialog. It copies the typed text into frameText and then
 * dismisses the popup.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogCallback;

import galralor.test.com.gps.R;

/**
 * 显示输入的车架号
 */
class FrameNumberOkListener implements DialogCallback {

    final FrameNumberClickListener2 listener;

    FrameNumberOkListener(FrameNumberClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(View view, View dialogView) {
        EditText versionInput = (EditText) dialogView.findViewById(R.id.version);
        // Only the label is written here, with no carSpec call, unlike the color and battery
        // paths.
        listener.activity.frameText.setText(versionInput.getText().toString());
        listener.activity.popupWindow.dismiss();
    }
}
