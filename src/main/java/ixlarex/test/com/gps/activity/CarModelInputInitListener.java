/*
 * Prepares the model dialog's text field by installing the activity's nameFilter as its only input
 * filter and setting a model hint.
 */
package ixlarex.test.com.gps.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogInitListener;

import galralor.test.com.gps.R;

class CarModelInputInitListener implements DialogInitListener {
    final CarSettingActivity activity;

    CarModelInputInitListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(View dialogView) {
        EditText frameNumber = (EditText) dialogView.findViewById(R.id.version);
        // nameFilter is the same instance used by the colour, frame-number and other-model
        // dialogs, so changing it affects all of them.
        frameNumber.setFilters(new InputFilter[]{activity.nameFilter});
        frameNumber.setHint("您的型号");
    }
}
