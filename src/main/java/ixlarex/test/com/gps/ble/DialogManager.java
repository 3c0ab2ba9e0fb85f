/*
 * Keeps one static LoadingDialog for app-wide show and dismiss. showDialog replaces the reference
 * without closing any earlier dialog, so dismissDialog closes only the latest one.
 */
package ixlarex.test.com.gps.ble;

import android.content.Context;

public class DialogManager {
    static LoadingDialog dlg;

    public static void dismissDialog() {
        try {
            if (dlg != null) {
                dlg.closeDialog();
                dlg = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDialog(String msg, Context context) {
        dlg = new LoadingDialog(context);
        dlg.show(context, msg, true, null);
    }
}
