/*
 * Dialog button handler that finishes the owning activity whichever button triggered it. The
 * dialog and the button index are ignored.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    FinishDialogClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
