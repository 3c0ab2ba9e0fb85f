/*
 * Handles the reply to the verification-code check in RegisterActivity's reset-password flow.
 * Result "1" opens NewPasswordActivity, "2" opens PasswordActivity and shows the server message,
 * and anything else only shows the message. Every branch, the JSON catch and onFailure all cancel
 * the loading dialog, so no reply path leaves it open.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

/**
 * 重置密码验证码回调
 */
class ResetVerifyCodeCallback extends AsyncHttpResponseHandler {
    final RegisterActivity activity;

    ResetVerifyCodeCallback(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("验证码url_CheckUP" + s);
        try {
            // A missing result key or a body that is not JSON throws here and goes to the catch,
            // which closes the dialog but shows no toast.
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            if (result.equals("1")) {
                activity.loadingDialog.cancel();
                Intent intent = new Intent(activity, NewPasswordActivity.class);// 跳到设置新密码页面
                activity.startActivity(intent);
                System.out.println("验证码成功");
            } else if (result.equals("2")) {
                // This branch cancels the loading dialog, like the "1" branch and
                // onFailure.
                activity.loadingDialog.cancel();
                Intent intent = new Intent(activity, PasswordActivity.class);
                activity.startActivity(intent);
                ToastUtils.show(activity, jsonObject.getString("message"));
            } else {
                // Covers "0" and any unknown result code: the server text is shown and the user
                // stays on this screen.
                activity.loadingDialog.cancel();
                ToastUtils.show(activity, jsonObject.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        // This is the only path that tells the user to check the network, while a parse error
        // stays silent.
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(),
                "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
