/*
 * Dialog button handler that forwards a press to onDialogConfirm on the activity held by its
 * VersionCheckCallback. The which argument is ignored, so any button it is attached to confirms.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final VersionCheckCallback host;

    DialogConfirmListener(VersionCheckCallback dialogHost) {
        this.host = dialogHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.host.activity.onDialogConfirm();
    }
}
