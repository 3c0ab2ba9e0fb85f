/*
 * Handles the verification code check on the phone verification screen. It closes the progress
 * dialog first. A result of "1" opens ChangePhoneActivity and finishes this screen. Any other
 * result ends the countdown at once and shows the server message.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

class VerifyCodeCheckCallback extends AsyncHttpResponseHandler {
    final VerifyPhoneActivity activity;

    VerifyCodeCheckCallback(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        System.out.println("验证码" + t);
        try {
            activity.progressDialog.cancel();
            JSONObject obj = new JSONObject(t);
            String result = obj.getString("result");
            if (result.equals("1")) {
                Intent intent = new Intent(activity, ChangePhoneActivity.class);
                activity.startActivity(intent);
                activity.finish();
                System.out.println("验证码成功");
            } else {
                // cancel does not call onFinish, so onFinish is called directly to run the
                // end-of-countdown step now.
                activity.countDownTimer.cancel();
                activity.countDownTimer.onFinish();
                System.out.println("验证码失败");
                ToastUtils.show(activity, obj.getString("message"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A network failure only closes the dialog; the countdown keeps running.
     */
    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        activity.progressDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();

    }
}
