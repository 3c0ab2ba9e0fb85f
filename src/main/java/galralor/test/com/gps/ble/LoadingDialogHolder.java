package galralor.test.com.gps.ble;

import android.content.Context;

import galralor.test.com.gps.utils.LoadingDialog;

/**
 * Keeps the one loading dialog the pairing screen shows while it connects.
 */
public class LoadingDialogHolder {
    static LoadingDialog dialog;

    public static void showDialog(String message, Context context) {
        dismissDialog();
        dialog = new LoadingDialog(context);
        dialog.show(context, message, true, null);
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
