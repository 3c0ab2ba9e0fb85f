/*
 * Prepares the colour dialog's text field before it is shown by setting a colour hint and the
 * activity's shared nameFilter.
 */
package ixlarex.test.com.gps.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogInitListener;

import galralor.test.com.gps.R;

class CarColorInputInitListener implements DialogInitListener {
    final CarColorItemClickListener parent;

    CarColorInputInitListener(CarColorItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onInit(View dialogView) {
        EditText frameNumber = (EditText) dialogView.findViewById(R.id.version);
        frameNumber.setHint("车的颜色");
        // setFilters replaces any filters already on the field, so nameFilter becomes its only
        // filter.
        frameNumber.setFilters(new InputFilter[]{parent.activity.nameFilter});
    }
}
