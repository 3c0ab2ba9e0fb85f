/*
 * Confirm step of the frame-number dialog: copies the text typed in its frameText field onto the
 * activity's frameText view, then closes popupWindow.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogConfirmCallback;

class PlateDialogConfirmCallback implements DialogConfirmCallback
{
    PlateNumberClickListener activity;
    PlateDialogConfirmCallback(PlateNumberClickListener target)
    {
        activity = target;

    }
    @Override
    public void onClick(View v, View contentView) {
        EditText edit = (EditText) contentView.findViewById(R.id.frameText);
        // Only the on-screen view is updated here; carParams is not changed by this callback.
        activity.activity.frameText.setText(edit.getText().toString());
        activity.activity.popupWindow.dismiss();
    }
}
