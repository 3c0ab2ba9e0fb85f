/*
 * Dialog button listener for a BaseActivity; whichever button it is attached to, a click calls
 * openAppSettings() and ignores which.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class BaseActivityDialogClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    BaseActivityDialogClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
