/*
 * Dialog click handler that asks the owning UpdateHandler's activity to show its update dialog,
 * and only then dismisses the clicked dialog.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class ConfirmDismissListener implements DialogInterface.OnClickListener {
    final UpdateHandler owner;
    ConfirmDismissListener(UpdateHandler handler) {
        super();
        this.owner = handler;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.showUpdateDialog();
        dialog.dismiss();
    }
}
