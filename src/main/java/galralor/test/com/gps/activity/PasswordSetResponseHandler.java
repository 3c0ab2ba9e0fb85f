/*
 * Handles the reply to setting a new password. Every reply closes the loading dialog and shows the
 * server's message, and result "1" also brings LoginActivity forward and finishes this screen. A
 * network failure closes the dialog and shows a fixed retry toast.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

/**
 * New password response: "1" shows the server's message and returns to login, where the new
 * password is used; anything else shows the server's message.
 */
class PasswordSetResponseHandler extends AsyncHttpResponseHandler {
    final NewPasswordActivity activity;

    PasswordSetResponseHandler(NewPasswordActivity newPasswordActivity) {
        this.activity = newPasswordActivity;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        System.out.println("设置新密码" + t);
        try {
            // The dialog is closed first so it goes away even if the parsing below throws.
            activity.loadingDialog.cancel();
            JSONObject response = new JSONObject(t);
            ToastUtils.show(activity, response.getString("message"));
            if (response.getString("result").equals("1")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses a LoginActivity already on the back stack and
                // removes the screens above it, instead of stacking a second login screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String t) {
        super.onFailure(throwable, t);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
