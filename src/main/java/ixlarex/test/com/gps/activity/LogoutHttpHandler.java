/*
 * Handles the reply to a logout request. On result "1" it starts LoginActivity in a fresh task,
 * blanks the stored memberId, sessionId and imei preferences, and shows the server message. Any
 * other result only shows the message, and a transport failure shows a network toast.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

/**
 * 请求成功后清除登录信息并跳转到登录页
 */
class LogoutHttpHandler extends AsyncHttpResponseHandler {

    final CarSettingModifyActivity activity;

    LogoutHttpHandler(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        Log.i("", "测试接口111:" + s);
        try {
            JSONObject object = new JSONObject(s);
            // A missing result or message field throws JSONException, which is only printed.
            String result = object.getString("result");

            if (result.equals("1")) {
                Intent intent3 = new Intent(activity, LoginActivity.class);// 跳转到登陆页面
                // NEW_TASK together with CLEAR_TASK empties the existing task, so Back cannot
                // return to the logged-in screens.
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent3);
                PrefsHelper.getInstance().put("memberId", "");
                PrefsHelper.getInstance().put("sessionId", "");
                PrefsHelper.getInstance().put("imei", "");
                ToastUtil.show(activity, object.getString("message"));
            } else {
                ToastUtil.show(activity, object.getString("message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
