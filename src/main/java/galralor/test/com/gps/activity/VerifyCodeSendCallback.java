/*
 * Reports whether a verification code was sent. A result of "1" shows a success toast, any other
 * result a failure toast, and a network failure the network error toast. It touches no dialog or
 * timer.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

class VerifyCodeSendCallback extends AsyncHttpResponseHandler {
    final BaseActivity activity;

    VerifyCodeSendCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        System.out.println("验证码" + t);
        try {
            JSONObject obj = new JSONObject(t);
            String result = obj.getString("result");
            if (result.equals("1")) {
                ToastUtils.show(activity, "验证码发送成功");
            } else {
                ToastUtils.show(activity, "验证码发送失败");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
