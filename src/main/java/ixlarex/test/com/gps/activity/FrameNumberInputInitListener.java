package ixlarex.test.com.gps.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import ixlarex.test.com.gps.utils.DialogInitListener;

import galralor.test.com.gps.R;

/**
 * Sets up the frame-number field with text input, a hint, and the shared name filter.
 */
class FrameNumberInputInitListener implements DialogInitListener {
    final FrameNumberClickListener parent;

    FrameNumberInputInitListener(FrameNumberClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onInit(View dialogView) {
        EditText frameNumber = (EditText) dialogView.findViewById(R.id.version);
        // TYPE_CLASS_TEXT lets frame numbers contain letters; nameFilter still governs what is
        // accepted.
        frameNumber.setInputType(InputType.TYPE_CLASS_TEXT);
        frameNumber.setHint("您的车架号");
        frameNumber.setFilters(new InputFilter[]{parent.activity.nameFilter});
    }
}
