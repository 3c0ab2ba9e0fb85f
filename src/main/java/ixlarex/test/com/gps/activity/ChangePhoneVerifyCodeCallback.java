/*
 * Handles the reply to checking the new phone's verification code. It is the first of two
 * requests: only result "1" moves on to checkPhoneBinding. A transport failure closes the loading
 * dialog and shows a network-failure toast.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 校验新手机号的验证码：通过后提交新手机号（checkPhoneBinding），否则提示服务器消息
 */
class ChangePhoneVerifyCodeCallback extends AsyncHttpResponseHandler {
    final ChangePhoneActivity activity;

    ChangePhoneVerifyCodeCallback(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBody) {
        super.onSuccess(responseBody);
        System.out.println("验证码" + responseBody);
        try {
            JSONObject object = new JSONObject(responseBody);
            // On success the loading dialog is left open, so it keeps covering the binding request
            // that follows; only the other paths close it here.
            if (object.getString("result").equals("1")) {
                activity.checkPhoneBinding();
            } else {
                activity.loadingDialog.cancel();
                ToastUtil.show(activity, object.getString("message"));
            }
        } catch (Exception e) {
            // A malformed body is only logged, and the loading dialog stays open on this path.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
