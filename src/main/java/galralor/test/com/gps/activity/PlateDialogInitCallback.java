/*
 * Prepares the frame-number dialog before it appears, putting a hint that asks for the car's frame
 * number into its frameText field.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogInitCallback;

class PlateDialogInitCallback implements DialogInitCallback
{
    PlateNumberClickListener activity;
    PlateDialogInitCallback(PlateNumberClickListener target)
    {
        activity = target;

    }
    @Override
    public void onInit(View contentView) {
        EditText edit = (EditText) contentView.findViewById(R.id.frameText);
        edit.setHint("您的车架号");
    }
}
