/*
 * Routes the user after login depending on whether a car setting exists. Result "1" opens
 * GpsMainActivity and any other result opens CarSettingActivity. Both paths finish LoginActivity,
 * so Back does not return to it. The success path and the network-failure path each cancel the
 * loading dialog first.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class CarSettingCheckHandler extends AsyncHttpResponseHandler {
    final LoginActivity activity;

    CarSettingCheckHandler(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("\u662f\u5426\u5b58\u5728\u8f66\u8f86\u8bbe\u7f6e:" + str);
        try {
            // The dialog is cancelled before parsing, so it closes even when the reply is
            // malformed.
            this.activity.loadingDialog.cancel();
            if (new JSONObject(str).getString("result").equals("1")) {
                this.activity.startActivity(new Intent(this.activity, GpsMainActivity.class));
                this.activity.finish();
                return;
            }
            this.activity.startActivity(new Intent(this.activity, CarSettingActivity.class));
            this.activity.finish();
        } catch (Exception e) {
            // A malformed reply leaves the user on the login screen with a failure message.
            e.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        this.activity.loadingDialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
    }
}
