/*
 * Reports the outcome of sending a verification code as a toast: result "1" shows one fixed text,
 * any other value another, and a network failure the shared error text.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import ixlarex.test.com.gps.utils.ToastUtil;

class VerifyPhoneSendCallback extends AsyncHttpResponseHandler {
  final VerifyPhoneActivity activity;

  VerifyPhoneSendCallback(VerifyPhoneActivity verifyphoneactivity) {
    super();
    activity = verifyphoneactivity;
  }

  @Override
  public void onSuccess(String s) {
    super.onSuccess(s);
    System.out.println((new StringBuilder()).append("\u9a8c\u8bc1\u7801").append(s).toString());
    try {
      JSONObject jsonobject = new JSONObject(s);
      // Only the result code is read; unlike the check callback, the server's message field is
      // never shown here.
      if (jsonobject.getString("result").equals("1")) {
        ToastUtil.show(activity, "\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f");
      } else {
        ToastUtil.show(activity, "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25");
      }
    } catch (Exception e) {
      // A body that is not JSON or has no result key is only logged, so the user sees no toast at
      // all.
      e.printStackTrace();
    } 
  }

  @Override
  public void onFailure(Throwable throwable, String s) {
    super.onFailure(throwable, s);
    Toast.makeText(activity.getApplicationContext(), "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
  }
}
