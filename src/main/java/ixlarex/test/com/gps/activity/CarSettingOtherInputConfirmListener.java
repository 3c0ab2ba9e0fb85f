/*
 * Confirm callback for the free-text model dialog opened by CarSettingOtherItemConfirmListener:
 * stores the typed text in carInfo and shows it in the model label.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogCallback;

import galralor.test.com.gps.R;

class CarSettingOtherInputConfirmListener implements DialogCallback {
    final CarSettingOtherItemConfirmListener parent;

    CarSettingOtherInputConfirmListener(CarSettingOtherItemConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAction(View dialogView, View actionView) {
        EditText frameNumber = (EditText) actionView.findViewById(R.id.version);
        // The typed text fills setAltitude and setLongitude is set to empty, since there is no
        // list id to store alongside a typed name.
        parent.activity.carInfo.setAltitude(frameNumber.getText().toString());
        parent.activity.carInfo.setLongitude("");
        parent.activity.modelText.setText(frameNumber.getText().toString());
    }
}
