/*
 * Runs as the delayed forced-logout step. It stops push delivery for the activity, then opens a
 * dialog that cannot be cancelled, whose only button runs LogoutClickListener.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;

import cn.jpush.android.api.JPushInterface;

class ForcedLogoutTask implements Runnable {
    final ActivityMessageHandler handler;

    ForcedLogoutTask(ActivityMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Any exception from stopping push or building the dialog is printed and swallowed, and in
        // that case no dialog appears.
        try {
            JPushInterface.stopPush(handler.fragment.getActivity());
            AlertDialog.Builder builder = new AlertDialog.Builder(handler.fragment.getActivity());
            builder.setTitle("温馨提示");
            builder.setMessage("您的账号已在别处登录，请重新登录");
            builder.setPositiveButton("知道了", new LogoutClickListener(ForcedLogoutTask.this));
            builder.setCancelable(false);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
