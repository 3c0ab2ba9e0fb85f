/*
 * Confirm step of the typed-colour dialog opened by ColorSelectClickListener, reaching the
 * settings activity through that listener's activity field.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogConfirmCallback;

class ColorDialogConfirmCallback implements DialogConfirmCallback
{
    ColorSelectClickListener activity;
    ColorDialogConfirmCallback(ColorSelectClickListener target)
    {
        activity = target;

    }
    @Override
    public void onClick(View v, View contentView) {
        EditText edit = (EditText) contentView.findViewById(R.id.frameText);
        // The typed text is stored as is in both places, so an empty entry sets the colour to an
        // empty string and blanks the label.
        activity.activity.carParams.setColor(edit.getText().toString());
        activity.activity.colorText.setText(edit.getText().toString());
    }
}
