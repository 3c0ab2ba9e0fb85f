/*
 * Processes the login response for ImeiListActivity. With result "1" it saves the member and
 * session ids, then reads varList. An empty list sends the user to HandBindingActivity. Otherwise
 * the first IMEI becomes the current one, every entry's IMEI is added to the activity's imeis
 * list, and entries with ROLE "1" feed the tag set registered with JPush. Mileage and car-setting
 * requests then go out. Any other result, a parse error or a network failure cancels the dialog
 * and returns to LoginActivity.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONArray;
import org.json.JSONObject;

import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

class LoginCallback extends AsyncHttpResponseHandler {
    final ImeiListActivity activity;

    LoginCallback(ImeiListActivity imeiListActivity) {
        this.activity = imeiListActivity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("用户登录" + str);
        try {
            int i;
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("result").equals("1")) {
                // str is reused from here on. It holds the member id first, then the first IMEI,
                // and that IMEI is the value requestCarSettingInfo receives.
                str = jSONObject.getString("MEMBER_ID");
                PreferenceStore.getInstance().put("memberId", str);
                MyApplication.memberId = str;
                String string = jSONObject.getString("SESSION_ID");
                PreferenceStore.getInstance().put("sessionId", string);
                JSONArray jSONArray = jSONObject.getJSONArray("varList");
                Intent intent;
                if (jSONArray.length() == 0) {
                    this.activity.progressDialog.cancel();
                    intent = new Intent(this.activity, HandBindingActivity.class);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                    return;
                }
                str = ((JSONObject) jSONArray.get(0)).getString("IMEI");
                System.out.println("IMEI  :" + str + "  IMEI2  " + ((JSONObject) jSONArray.get(0)).getString("IMEI"));
                MyApplication.imei = str;
                PreferenceStore.getInstance().put("imei", str);
                // imeis is cleared before refilling, so afterwards it holds one IMEI per varList
                // element, in the same order.
                this.activity.imeis.clear();
                for (i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    String string2 = jSONObject2.getString("ROLE");
                    String imei = jSONObject2.getString("IMEI");
                    this.activity.imeis.add(imei);
                    if (string2.equals("1")) {
                        // An IMEI field holding "A,B" adds both A and B to imeiSet. Entries with
                        // any other ROLE add no tags.
                        for (String str2 : jSONObject2.getString("IMEI").split(",")) {
                            this.activity.imeiSet.add(str2);
                        }
                    }
                }
                // The tag result arrives later, asynchronously, in JPushTagCallback.
                JPushInterface.resumePush(this.activity);
                JPushInterface.setTags(this.activity, this.activity.imeiSet, new JPushTagCallback(this));
                // This branch returns without cancelling the progress dialog, unlike every other
                // exit from this method.
                this.activity.requestTodayMileage();
                this.activity.requestCarSettingInfo(str);
                return;
            }
            this.activity.progressDialog.cancel();
            ToastUtils.show(this.activity, jSONObject.getString("message"));
            Intent intent = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.progressDialog.cancel();
            this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
            this.activity.finish();
        }
    }

    @Override
    public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        this.activity.progressDialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
