/*
 * Button handler for the invalid-user dialog from StatusHandler message 60: it starts
 * LoginActivity in a cleared new task, blanks memberId, sessionId and imei in PreferenceStore,
 * then finishes the current activity.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;

import galralor.test.com.gps.utils.PreferenceStore;

class InvalidUserDialogListener implements DialogInterface.OnClickListener {
    final StatusHandler statusHandler;

    InvalidUserDialogListener(StatusHandler statusHandler) {
        this.statusHandler = statusHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 返回登录页并清除登录信息
        Intent intent = new Intent(statusHandler.activity.getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        statusHandler.activity.startActivity(intent);
        PreferenceStore.getInstance().put("memberId", "");
        PreferenceStore.getInstance().put("sessionId", "");
        PreferenceStore.getInstance().put("imei", "");
        // Unlike the forced-logout path, no toast is shown, and finish runs only after the
        // preferences are blanked.
        statusHandler.activity.getActivity().finish();
    }
}
