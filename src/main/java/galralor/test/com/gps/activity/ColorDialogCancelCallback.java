/*
 * Cancel step of the typed-colour dialog opened by ColorSelectClickListener; it runs no code, so
 * the stored colour and its label stay as they were.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.utils.DialogConfirmCallback;

class ColorDialogCancelCallback implements DialogConfirmCallback
{
    ColorSelectClickListener activity;
    ColorDialogCancelCallback(ColorSelectClickListener target)
    {
        activity = target;

    }
    @Override
    public void onClick(View v, View contentView) {
    }
}
