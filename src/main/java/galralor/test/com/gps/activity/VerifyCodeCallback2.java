/*
 * Handles the verification-code check reply during registration. On result "1" it chains straight
 * into RegisterActivity.requestRegister(); otherwise it closes the loading dialog and shows the
 * server message.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

/**
 * 验证码回调
 */
class VerifyCodeCallback2 extends AsyncHttpResponseHandler {
    final RegisterActivity activity;

    VerifyCodeCallback2(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("验证码url_CheckUP" + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getString("result").equals("1")) {
                // The loading dialog is not cancelled on this path, so it stays up while
                // requestRegister() takes over.
                activity.requestRegister();
                System.out.println("验证码成功");
            } else {
                activity.loadingDialog.cancel();
                ToastUtils.show(activity, jsonObject.getString("message"));
            }
        } catch (Exception e) {
            // A malformed body or missing key closes the dialog but gives the user no toast,
            // unlike the network failure below.
            activity.loadingDialog.cancel();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(),
                "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
