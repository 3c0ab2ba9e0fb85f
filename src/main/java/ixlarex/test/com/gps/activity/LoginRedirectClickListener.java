/*
 * Button handler for the dialog shown on message 60. It opens LoginActivity as a fresh task,
 * blanks the stored member, session and IMEI values, then finishes the current activity.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;

import ixlarex.test.com.gps.utils.PrefsHelper;

class LoginRedirectClickListener implements DialogInterface.OnClickListener {
    final ActivityMessageHandler activityHandler;

    LoginRedirectClickListener(ActivityMessageHandler activityHandler) {
        this.activityHandler = activityHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activityHandler.fragment.getActivity(), LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so back cannot return to the
        // main screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activityHandler.fragment.startActivity(intent);
        PrefsHelper.getInstance().put("memberId", "");
        PrefsHelper.getInstance().put("sessionId", "");
        PrefsHelper.getInstance().put("imei", "");
        activityHandler.fragment.getActivity().finish();
    }
}
