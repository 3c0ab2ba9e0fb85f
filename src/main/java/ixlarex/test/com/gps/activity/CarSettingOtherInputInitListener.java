/*
 * Prepares the free-text model dialog's field with a model hint and the activity's nameFilter.
 */
package ixlarex.test.com.gps.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogInitListener;

import galralor.test.com.gps.R;

class CarSettingOtherInputInitListener implements DialogInitListener {
    final CarSettingOtherItemConfirmListener parent;

    CarSettingOtherInputInitListener(CarSettingOtherItemConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onInit(View dialogView) {
        EditText frameNumber = (EditText) dialogView.findViewById(R.id.version);
        frameNumber.setHint("您的型号");
        // setFilters replaces the field's filter array, so the shared nameFilter becomes its only
        // filter and applies the same rules as in the other input dialogs.
        frameNumber.setFilters(new InputFilter[]{parent.activity.nameFilter});
    }
}
