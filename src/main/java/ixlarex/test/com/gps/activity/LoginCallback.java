/*
 * Handles the login reply for ImeiListActivity and decides where the user goes next. With result
 * "1" it stores MEMBER_ID and SESSION_ID through PrefsHelper, and also puts memberId in
 * MyApplication. It then reads varList. An empty list sends the user to HandBindingActivity.
 * Otherwise the first entry's IMEI becomes the current device, every IMEI goes into imeiItems, and
 * owner entries add their IMEIs to imeiSet. After that it resumes JPush, registers the tags and
 * calls requestMileage and submitImei. A non-"1" result, any exception or a network failure
 * cancels the loading dialog and returns to LoginActivity.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.application.MyApplication;

import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONArray;
import org.json.JSONObject;

class LoginCallback extends AsyncHttpResponseHandler
{
    final ImeiListActivity activity;

    LoginCallback(ImeiListActivity paramImeiListActivity)
    {
        this.activity = paramImeiListActivity;
    }

    @Override
    public void onSuccess(String paramString)
    {
        super.onSuccess(paramString);
        System.out.println("用户登录" + paramString);
        try
        {
            JSONObject localJSONObject = new JSONObject(paramString);
            if (localJSONObject.getString("result").equals("1"))
            {
                // The member and session ids are saved before varList is read, so they stay stored
                // even if later parsing fails and the user is sent back to login.
                String memberId = localJSONObject.getString("MEMBER_ID");
                PrefsHelper.getInstance().putString("memberId", memberId);
                MyApplication.memberId = memberId;
                String sessionId = localJSONObject.getString("SESSION_ID");
                PrefsHelper.getInstance().putString("sessionId", sessionId);
                JSONArray localJSONArray = localJSONObject.getJSONArray("varList");
                // An account with no bound devices goes to the binding screen and skips the push
                // setup below.
                if (localJSONArray.length() == 0)
                {
                    this.activity.loadingDialog.cancel();
                    Intent localIntent = new Intent(this.activity, HandBindingActivity.class);
                    this.activity.startActivity(localIntent);
                    this.activity.finish();
                    return;
                }
                // The first entry picks the current device. With varList [{IMEI:"A"},{IMEI:"B"}],
                // A is saved in MyApplication.imei and prefs and is later passed to submitImei.
                String imei = ((JSONObject)localJSONArray.get(0)).getString("IMEI");
                System.out.println("IMEI  :" + imei + "  IMEI2  " + ((JSONObject)localJSONArray.get(0)).getString("IMEI"));
                MyApplication.imei = imei;
                PrefsHelper.getInstance().putString("imei", imei);
                // Clearing imeiItems first keeps a repeated login from appending the same entries
                // again.
                this.activity.imeiItems.clear();
                // The loop has no exit condition in its header. It leaves through the return
                // inside it once i reaches the list length, and that return runs the push setup
                // and follow-up calls.
                for (int i = 0; ; i++)
                {
                    if (i >= localJSONArray.length())
                    {
                        JPushInterface.resumePush(this.activity);
                        // setTags gets the whole imeiSet, and its outcome reaches only
                        // TagAliasResultCallback2.
                        JPushInterface.setTags(this.activity, this.activity.imeiSet, new TagAliasResultCallback2(this));
                        // Unlike the other paths, this one leaves the loading dialog open.
                        this.activity.requestMileage();
                        this.activity.submitImei(imei);
                        return;
                    }
                    JSONObject item = localJSONArray.getJSONObject(i);
                    String role = item.getString("ROLE");
                    String itemImei = item.getString("IMEI");
                    // Each entry's IMEI is listed whatever its role.
                    this.activity.imeiItems.add(itemImei);
                    // Owners get every listed IMEI registered as a push tag
                    if (role.equals("1"))
                    {
                        // An owner's IMEI field may hold several values: "a,b" adds a and b as
                        // separate tags, and a single IMEI adds just itself.
                        String[] arrayOfString = item.getString("IMEI").split(",");
                        int j = arrayOfString.length;
                        for (int k = 0; k < j; k++)
                            this.activity.imeiSet.add(arrayOfString[k]);
                    }
                }
            }
            else
            {
                // A rejected login shows the server's message before going back to LoginActivity.
                this.activity.loadingDialog.cancel();
                ToastUtil.show(this.activity, localJSONObject.getString("message"));
                Intent localIntent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivity(localIntent);
                this.activity.finish();
                return;
            }
        }
        catch (Exception localException)
        {
            // Missing keys, a varList that is not an array, or an entry that is not an object all
            // end here. They return to LoginActivity without a toast.
            localException.printStackTrace();
            this.activity.loadingDialog.cancel();
            Intent localIntent = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(localIntent);
            this.activity.finish();
        }
    }

    @Override
    public void onFailure(Throwable paramThrowable, String paramString)
    {
        super.onFailure(paramThrowable, paramString);
        this.activity.loadingDialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        Intent localIntent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(localIntent);
        this.activity.finish();
    }
}
