/*
 * Dialog click handler that dismisses the dialog and clears the app-wide
 * MyApplication.checkVersion flag. The stored UpdateHandler is not read anywhere in this class.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

import galralor.test.com.gps.application.MyApplication;

class DismissResetListener implements DialogInterface.OnClickListener {
    final UpdateHandler owner;
    DismissResetListener(UpdateHandler handler) {
        super();
        this.owner = handler;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MyApplication.checkVersion = false;
    }
}
