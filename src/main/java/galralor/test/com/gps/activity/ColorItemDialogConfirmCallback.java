/*
 * Confirm step of the typed-colour dialog opened by ColorItemClickListener, reaching the settings
 * activity through that listener's activity field.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogConfirmCallback;

class ColorItemDialogConfirmCallback implements DialogConfirmCallback
{
    ColorItemClickListener activity;
    ColorItemDialogConfirmCallback(ColorItemClickListener target)
    {
        activity = target;

    }
    @Override
    public void onClick(View v, View contentView) {
        EditText edit = (EditText) contentView.findViewById(R.id.frameText);
        // The text is used exactly as typed: entering an empty field stores an empty colour in
        // carParams and clears the on-screen label.
        activity.activity.carParams.setColor(edit.getText().toString());
        activity.activity.colorText.setText(edit.getText().toString());
    }
}
