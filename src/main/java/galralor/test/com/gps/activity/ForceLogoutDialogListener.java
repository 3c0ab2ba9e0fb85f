/*
 * Handles the only button of the forced-logout dialog shown by ForceLogoutRunnable: it opens
 * LoginActivity as the root of a new task, finishes the current activity, blanks the stored
 * memberId, sessionId and imei, then shows a toast.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;

import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

class ForceLogoutDialogListener implements DialogInterface.OnClickListener {
    final ForceLogoutRunnable runnable;

    ForceLogoutDialogListener(ForceLogoutRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //重新登录
        Intent intent = new Intent(runnable.statusHandler.activity.getActivity(), LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so Back
        // cannot return to the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        runnable.statusHandler.activity.startActivity(intent);
        runnable.statusHandler.activity.getActivity().finish();
        PreferenceStore.getInstance().put("memberId", "");
        PreferenceStore.getInstance().put("sessionId", "");
        PreferenceStore.getInstance().put("imei", "");
        ToastUtils.show(runnable.statusHandler.activity.getActivity(), "退出成功");
    }
}
