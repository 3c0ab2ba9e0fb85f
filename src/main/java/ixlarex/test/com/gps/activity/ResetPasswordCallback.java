/*
 * Handles the reply to the password-reset request from NewPasswordActivity. The progress dialog is
 * closed before anything else. On a "1" result it shows a success toast, overwrites the stored
 * memberId, opens LoginActivity as a fresh task and finishes this screen. Any other result,
 * including "0", shows a failure toast.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 密码重置
 */
class ResetPasswordCallback extends AsyncHttpResponseHandler {
    final NewPasswordActivity activity;

    ResetPasswordCallback(NewPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("验证码" + response);

        try {
            // The dialog is cancelled before parsing so it closes even when the body is malformed.
            this.activity.progressDialog.cancel();
            JSONObject object = new JSONObject(response);
            String result = object.getString("result");
            if(result.equals("1")) {
                ToastUtil.show(this.activity, "设置成功");
                Intent intent = new Intent(this.activity, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so
                // Back cannot return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PrefsHelper.getInstance().putString("memberId", "");
                this.activity.startActivity(intent);
                this.activity.finish();
            } else {
                ToastUtil.show(this.activity, "设置失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
        super.onFailure(error, response);
        // The dialog is cancelled on failure too, so it never stays open after a network error.
        this.activity.progressDialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
