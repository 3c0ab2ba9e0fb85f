/*
 * Handles the login reply for PasswordActivity. On result "1" it stores the session and
 * credentials, then opens HandBindingActivity. Otherwise it shows the server message, and on
 * errors or network failure it shows a fixed notice. The loading dialog is cancelled on every
 * path.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class PasswordLoginCallback extends AsyncHttpResponseHandler {
  final PasswordActivity activity;

  PasswordLoginCallback(PasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String obj) {
    super.onSuccess(obj);
    try {
      // The dialog is cancelled before parsing, so it closes even when the reply is malformed.
      activity.loadingDialog.cancel();
      JSONObject res = new JSONObject(obj);
      if (res.getString("result").equals("1")) {
        String sessionId = res.getString("SESSION_ID");
        // The session id is kept both in memory through MyApplication and in preferences under
        // sessionId.
        MyApplication.sessionId = sessionId;
        String phoneStr = PrefsHelper.getInstance().getString("phone" , "");
        PrefsHelper.getInstance().putString("PASSWORD", activity.passwordEditText.getText().toString().trim());
        // LOGINNAME comes from the stored phone preference, using an empty string if it is absent,
        // not from any field on this screen.
        PrefsHelper.getInstance().putString("LOGINNAME", phoneStr);
        PrefsHelper.getInstance().putString("sessionId" , sessionId);
        Intent intent = new Intent();
        intent.setClass(activity , HandBindingActivity.class);
        activity.startActivity(intent);
      } else {
        ToastUtil.show(activity, res.getString("message"));
      }
    } catch (Exception e) {
      // Any exception, including a missing key, ends in the generic toast, and no activity is
      // started.
      e.printStackTrace();
      Toast.makeText(activity.getApplicationContext(), "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFailure(Throwable error, String content) {
    super.onFailure(error, content);
    activity.loadingDialog.cancel();
    Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
  }
}
