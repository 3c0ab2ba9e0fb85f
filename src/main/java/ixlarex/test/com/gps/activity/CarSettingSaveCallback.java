/*
 * Handles the response to the car info save request. The JSON body's result field picks one of
 * three outcomes. "0" hides the loading indicator and toasts the server message, "-1" only hides
 * it, and any other value records the setting as done and moves to the main screen. A network
 * failure hides loading and shows a retry toast.
 */
package ixlarex.test.com.gps.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class CarSettingSaveCallback extends AsyncHttpResponseHandler {
    final CarSettingActivity activity;

    CarSettingSaveCallback(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("url_saveInfo:" + s);
        try {
            JSONObject json = new JSONObject(s);
            String mResult = json.getString("result");
            // getString throws when a key is missing, so a body lacking either result or message
            // skips every branch and goes to the catch.
            String mMessage = json.getString("message");
            // Example: {"result":"0","message":"..."} toasts that message and stays on this
            // screen, while "1" takes the final branch.
            if (mResult.equals("0")) {
                activity.hideLoading();
                Toast.makeText(activity.getApplicationContext(), mMessage, Toast.LENGTH_SHORT).show();
            } else if (mResult.equals("-1")) {
                activity.hideLoading();
            } else {
                // Stores CarSetting="1" in the private loginInfo preferences; commit writes
                // synchronously before the navigation below.
                SharedPreferences spf = activity.getSharedPreferences("loginInfo",
                        Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = spf.edit();
                editor.putString("CarSetting", "1");
                editor.commit();
                activity.hideLoading();
                Intent intent = new Intent();
                intent.setClass(activity, GpsMainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("whereActivity", "1");
                intent.putExtras(bundle);
                // NEW_TASK with CLEAR_TASK empties the back stack, so back cannot return to this
                // screen; whereActivity="1" travels as an extra.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        activity.hideLoading();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
