/*
 * Dialog button handler that opens LoginActivity, blanks the stored memberId and finishes the
 * current activity.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;

import ixlarex.test.com.gps.utils.PrefsHelper;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final CarSettingActivity activity;

    LogoutConfirmListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No task flags are set here, unlike LogoutCallback, so activities below this one stay on
        // the back stack.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        PrefsHelper.getInstance().put("memberId", "");
        activity.finish();
    }
}
