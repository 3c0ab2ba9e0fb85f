/*
 * Positive-button handler that calls the settings activity's loadSettings method when the user
 * confirms.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class SettingExitConfirmListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingExitConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loadSettings();
    }
}
