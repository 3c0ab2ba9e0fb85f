/*
 * Dialog button handler with an empty body. Choosing it just closes the dialog, with no other
 * effect.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class SettingExitCancelListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingExitCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

    }
}
