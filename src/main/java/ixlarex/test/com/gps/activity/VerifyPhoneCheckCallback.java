/*
 * Handles the verification code check. The loading dialog is cancelled first. Result "1" opens
 * ChangePhoneActivity and closes this screen, while any other result stops the code countdown and
 * shows the server's message.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import ixlarex.test.com.gps.utils.ToastUtil;

class VerifyPhoneCheckCallback extends AsyncHttpResponseHandler {
  final VerifyPhoneActivity activity;

  VerifyPhoneCheckCallback(VerifyPhoneActivity verifyphoneactivity) {
    super();
    activity = verifyphoneactivity;
  }

  @Override
  public void onSuccess(String s) {
    super.onSuccess(s);
    System.out.println((new StringBuilder()).append("\u9a8c\u8bc1\u7801").append(s).toString());
    try {
      activity.loadingDialog.cancel();
      JSONObject jsonobject = new JSONObject(s);
      if (jsonobject.getString("result").equals("1")) {
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        activity.startActivity(intent);
        activity.finish();
        System.out.println("\u9a8c\u8bc1\u7801\u6210\u529f");
      } else {
        // CountDownTimer.cancel stops the ticks without calling onFinish, so onFinish is called by
        // hand to put the countdown's finished state in place at once.
        activity.codeCountdown.cancel();
        activity.codeCountdown.onFinish();
        System.out.println("\u9a8c\u8bc1\u7801\u5931\u8d25");
        ToastUtil.show(activity, jsonobject.getString("message"));
      }
    } catch (Exception e) {
      // A body that is not JSON, or lacks result, is only logged; the dialog is already closed by
      // then.
      e.printStackTrace();
    } 
  }

  @Override
  public void onFailure(Throwable throwable, String s) {
    super.onFailure(throwable, s);
    // The dialog is closed here as well, since onSuccess does not run on a network failure.
    activity.loadingDialog.cancel();
    Toast.makeText(activity.getApplicationContext(), "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
  }
}
