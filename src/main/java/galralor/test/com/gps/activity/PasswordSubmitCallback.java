/*
 * Handles the password-submit reply for PasswordActivity. The loading dialog is dismissed on both
 * success and failure. On a "result" of "1", the returned session id goes into
 * MyApplication.sessionId and is saved in PreferenceStore together with the login name and the
 * typed password, then HandBindingActivity is started. Any other result toasts the server
 * "message".
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

class PasswordSubmitCallback extends AsyncHttpResponseHandler {
    final PasswordActivity activity;

    PasswordSubmitCallback(PasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
     public void onSuccess(String str) {
        super.onSuccess(str);
        try {
            // Cancelled before parsing, so the dialog closes even when the reply is not valid
            // JSON.
            activity.loadingDialog.cancel();
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("result").equals("1")) {
                String string = jSONObject.getString("SESSION_ID");
                MyApplication.sessionId = string;
                // str is reused: the raw reply is no longer needed, and it now holds the stored
                // "phone" value, or "" if none was saved, which is written back as LOGINNAME.
                str = PreferenceStore.getInstance().getString("phone", "");
                PreferenceStore.getInstance().putString("PASSWORD", activity.userPassword.getText().toString().trim());
                PreferenceStore.getInstance().putString("LOGINNAME", str);
                PreferenceStore.getInstance().putString("sessionId", string);
                Intent intent = new Intent();
                intent.setClass(activity, HandBindingActivity.class);
                activity.startActivity(intent);
                return;
            }
            ToastUtils.show(activity, jSONObject.getString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
     public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
