/*
 * Handles the reply to checking the SMS code for the new phone number. On result "1" the loading
 * dialog stays open and the activity's requestPhoneCheck sends the next request. Any other result
 * closes the dialog and shows the server's message, and a network failure closes it with a fixed
 * toast.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

/**
 * Checks the new phone's code: "1" goes on to bind the new phone, anything else shows the server's
 * message.
 */
class VerifyCodeCallback extends AsyncHttpResponseHandler {
    final ChangePhoneActivity activity;

    VerifyCodeCallback(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        System.out.println("验证码" + t);
        try {
            JSONObject obj = new JSONObject(t);
            if (obj.getString("result").equals("1")) {
                // The loading dialog is not cancelled on this path, so it stays up while the
                // follow-up request runs.
                activity.requestPhoneCheck();
            } else {
                activity.loadingDialog.cancel();
                ToastUtils.show(activity, obj.getString("message"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
