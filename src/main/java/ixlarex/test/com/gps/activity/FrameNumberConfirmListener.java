/*
 * Confirm callback for the frame-number dialog: stores the typed text in carInfo through
 * setTimestamp, shows it in the frame label, and dismisses the popup.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogCallback;

import galralor.test.com.gps.R;

class FrameNumberConfirmListener implements DialogCallback {
    final FrameNumberClickListener parent;

    FrameNumberConfirmListener(FrameNumberClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAction(View dialogView, View actionView) {
        EditText frameNumber = (EditText) actionView.findViewById(R.id.version);
        parent.activity.carInfo.setTimestamp(frameNumber.getText().toString());
        parent.activity.frameText.setText(frameNumber.getText().toString());
        // Dismisses the activity's popupWindow, matching the cancel path.
        parent.activity.popupWindow.dismiss();
    }
}
