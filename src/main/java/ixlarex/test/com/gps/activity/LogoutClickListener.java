/*
 * Button handler for the forced-logout dialog. It opens LoginActivity in a cleared task, finishes
 * the current activity, blanks the stored member, session and IMEI values and shows a toast.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;

import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final ForcedLogoutTask task;

    LogoutClickListener(ForcedLogoutTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        Intent intent = new Intent(task.handler.fragment.getActivity(), LoginActivity.class);
        // The two flags together clear the existing task, so the login screen starts alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        task.handler.fragment.startActivity(intent);
        task.handler.fragment.getActivity().finish();
        PrefsHelper.getInstance().put("memberId","");
        PrefsHelper.getInstance().put("sessionId","");
        PrefsHelper.getInstance().put("imei","");
        ToastUtil.show(task.handler.fragment.getActivity(), "退出成功");
    }
}
