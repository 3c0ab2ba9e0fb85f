/*
 * Prepares the typed-colour dialog opened from the colour list before it appears, putting a hint
 * that asks for the car's colour into its frameText field.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogInitCallback;

class ColorItemDialogInitCallback implements DialogInitCallback
{
    ColorItemClickListener activity;
    ColorItemDialogInitCallback(ColorItemClickListener target)
    {
        activity = target;

    }
    @Override
    public void onInit(View contentView) {
        EditText edit = (EditText) contentView.findViewById(R.id.frameText);
        edit.setHint("您车的颜色");
    }
}
