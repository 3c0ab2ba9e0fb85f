/*
 * Runs one second after StatusHandler gets message 123: it stops push delivery through
 * JPushInterface, then shows a dialog whose only button is handled by ForceLogoutDialogListener,
 * which returns to login.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;

import cn.jpush.android.api.JPushInterface;

class ForceLogoutRunnable implements Runnable {
    final StatusHandler statusHandler;

    ForceLogoutRunnable(StatusHandler statusHandler) {
        this.statusHandler = statusHandler;
    }

    @Override
    public void run() {
        try {
            JPushInterface.stopPush(statusHandler.activity.getActivity());//调用极光的停止服务接口
            AlertDialog.Builder invalidUserDialog = new AlertDialog.Builder(statusHandler.activity.getActivity());
            invalidUserDialog.setTitle("温馨提示");
            invalidUserDialog.setMessage("您的账号已在别处登录，请重新登录");
            invalidUserDialog.setPositiveButton("知道了", new ForceLogoutDialogListener(this));
            // Not cancelable, so Back or an outside tap cannot close it; the button is the only
            // way out.
            invalidUserDialog.setCancelable(false);
            invalidUserDialog.show();
        } catch (Exception e) {
            e.printStackTrace();//打印报错误的详细信息
        }
    }
}
