/*
 * Cancel step of the typed-colour dialog opened from the colour list; it runs no code, so the
 * colour and label keep their previous values.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.utils.DialogConfirmCallback;

class ColorItemDialogCancelCallback implements DialogConfirmCallback
{
    ColorItemClickListener activity;
    ColorItemDialogCancelCallback(ColorItemClickListener target)
    {
        activity = target;

    }
    @Override
    public void onClick(View v, View contentView) {
    }
}
