/*
 * Confirm callback for the free-text colour dialog: copies the typed text into carInfo's colour
 * and into the colour label on the owning CarSettingActivity.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogCallback;

import galralor.test.com.gps.R;

class CarColorInputConfirmListener implements DialogCallback {
    final CarColorItemClickListener parent;

    CarColorInputConfirmListener(CarColorItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAction(View dialogView, View actionView) {
        // Reads the R.id.version field from actionView. The text is stored as typed, so an empty
        // entry is stored as empty text.
        EditText frameNumber = (EditText) actionView.findViewById(R.id.version);
        parent.activity.carInfo.setColor(frameNumber.getText().toString());
        parent.activity.colorText.setText(frameNumber.getText().toString());
    }
}
