/*
 * Handles the reply to a resend-code request. Result "1" shows a success toast and anything else
 * shows a failure toast. A body that is not JSON, or that lacks result, only prints the exception.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

class RegisterResendCodeCallback extends AsyncHttpResponseHandler {

    final RegisterActivity activity;
    RegisterResendCodeCallback(RegisterActivity activity){

        this.activity = activity;
    }
    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("验证码" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString turns a numeric result into text, so both 1 and "1" count as sent.
            String validate = jsonObject.getString("result");
            if (validate.equals("1")) {
                ToastUtils.show(activity,"验证码发送成功");
            }else {
                ToastUtils.show(activity,"验证码发送失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
