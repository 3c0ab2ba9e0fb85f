/*
 * Processes the login reply. On result "1" it stores the member and session ids in both
 * MyApplication and preferences, then reads varList. An empty list sends the user to
 * HandBindingActivity. Otherwise the first entry becomes the current IMEI, each IMEI is collected
 * into imeiItems, IMEIs from ROLE "1" entries become JPush tags, and the mileage request and IMEI
 * submission follow. Other results toast the server's message, while parse errors and network
 * failures toast a fixed text.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import cn.jpush.android.api.JPushInterface;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class LoginResponseHandler extends AsyncHttpResponseHandler {
    final LoginActivity activity;

    LoginResponseHandler(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("\u7528\u6237\u767b\u5f55");
        try {
            this.activity.loadingDialog.cancel();
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("result").equals("1")) {
                String string = jSONObject.getString("MEMBER_ID");
                PrefsHelper.getInstance().putString("memberId", string);
                MyApplication.memberId = string;
                // The chained assignment sets MyApplication.sessionId and the local variable in
                // one step.
                String sessionId = MyApplication.sessionId = jSONObject.getString("SESSION_ID");
                PrefsHelper.getInstance().putString("sessionId", sessionId);
                JSONArray jSONArray = jSONObject.getJSONArray("varList");
                // LoginActivity is not finished on this route, so Back returns to it.
                if (jSONArray.length() == 0) {
                    this.activity.startActivity(new Intent(this.activity, HandBindingActivity.class));
                    return;
                }
                // savedPhone receives the first entry's IMEI and savedPassword receives its ROLE.
                this.activity.savedPhone = jSONArray.getJSONObject(0).getString("IMEI");
                this.activity.savedPassword = jSONArray.getJSONObject(0).getString("ROLE");
                MyApplication.imei = this.activity.savedPhone;
                // imeiItems is cleared so that a repeated login does not duplicate its entries.
                this.activity.imeiItems.clear();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    String string2 = jSONObject2.getString("ROLE");
                    String string3 = jSONObject2.getString("IMEI");
                    this.activity.imeiItems.add(string3);
                    if (string2.equals("1")) {
                        System.out.println("ROLE:+" + string2);
                        // One IMEI field may hold several comma-separated values; for example
                        // "a,b" adds two tags. Entries of any other role go into imeiItems whole.
                        for (String imei : jSONObject2.getString("IMEI").split(",")) {
                            this.activity.imeiSet.add(imei);
                        }
                    }
                }
                // Push is resumed before the tags are set; TagCallback only logs the outcome.
                JPushInterface.resumePush(this.activity);
                JPushInterface.setTags(this.activity, this.activity.imeiSet, new TagCallback(this));
                PrefsHelper.getInstance().putString("imei", this.activity.savedPhone);
                // Both requests run only when at least one device is bound.
                this.activity.requestMileage();
                this.activity.submitImei(this.activity.savedPhone);
                return;
            }
            ToastUtil.show(this.activity, jSONObject.getString("message"));
        } catch (Exception e) {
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
