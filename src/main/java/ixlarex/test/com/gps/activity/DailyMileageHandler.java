/*
 * Receives the reply to LoginActivity's mileage request. On success it only logs and parses the
 * reply, and a JSON error is printed and ignored. On a network failure it cancels the login
 * loading dialog and toasts a fixed text; the success path leaves the dialog alone.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class DailyMileageHandler extends AsyncHttpResponseHandler {
    final LoginActivity activity;

    DailyMileageHandler(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("\u4eca\u65e5\u91cc\u7a0b\u5f520\u63a5\u53e3" + str);
        try {
            new JSONObject(str).getString("result").equals("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        this.activity.loadingDialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
    }
}
