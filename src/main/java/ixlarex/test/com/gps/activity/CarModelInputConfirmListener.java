/*
 * Confirm callback for the free-text model dialog: shows the typed text in the model label and
 * stores it in carInfo.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogCallback;

import galralor.test.com.gps.R;

class CarModelInputConfirmListener implements DialogCallback {
    final CarSettingActivity activity;

    CarModelInputConfirmListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(View dialogView, View actionView) {
        EditText frameNumber = (EditText) actionView.findViewById(R.id.version);
        activity.modelText.setText(frameNumber.getText().toString());
        // The typed model goes into setAltitude and setLongitude is emptied. The list path fills
        // this same pair with the model name and id, so a typed model carries no id.
        activity.carInfo.setAltitude(frameNumber.getText().toString());
        activity.carInfo.setLongitude("");
    }
}
