/*
 * Shows a modal loading box with an optional message, built fresh on each show. The box lives in
 * the dialog field rather than in this object's own window, and cancel closes it.
 */
package galralor.test.com.gps.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import galralor.test.com.gps.R;

/**
 * 加载中的提示框
 */
public class LoadingDialog extends Dialog {
    Dialog dialog;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Any box still open is cancelled first, so repeated calls leave only one on screen.
     */
    public void show(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        cancel();
        dialog = new Dialog(context, R.style.LoadingDialogTheme);
        dialog.setContentView(R.layout.loading_dialog);
        // A null or empty message keeps whatever text the layout already holds.
        if (message != null && message.length() > 0) {
            ((TextView) dialog.findViewById(R.id.loading_message)).setText(message);
        }
        dialog.setCancelable(cancelable);
        // Touching outside never closes the box, even when it is cancelable by the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    /**
     * Acts only on the box made by show and clears the field, so a second call, or one made before
     * show, does nothing.
     */
    @Override
    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
