/*
 * Handles the logout reply for any BaseActivity. Result "1" clears the task stack, opens
 * LoginActivity, finishes the caller and blanks the stored memberId, sessionId and imei. Any other
 * result shows a logout-failed toast, and a network failure shows a retry toast.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退出登录
 */
class LogoutResponseHandler extends AsyncHttpResponseHandler {
    final BaseActivity activity;

    LogoutResponseHandler(BaseActivity modifyPasswordActivity) {
        activity = modifyPasswordActivity;
    }

    @Override
    public void onSuccess(String responseBody) {
        super.onSuccess(responseBody);
        Log.i("", "测试接口111:" + responseBody);
        try {
            JSONObject jsonObject1 = new JSONObject(responseBody);
            String resultCode = jsonObject1.getString("result");
            if (resultCode.equals("1")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); //清空任务栈后打开登录窗口
                activity.startActivity(intent);
                activity.finish();
                // These three keys are overwritten with empty strings, not removed. This happens
                // after the login screen is started and the caller is finished.
                PrefsHelper.getInstance().putString("memberId", "");
                PrefsHelper.getInstance().putString("sessionId", "");
                PrefsHelper.getInstance().putString("imei", "");
            } else {
                ToastUtil.show(activity, "退出失败");
            }
        } catch (JSONException e) {
            // Only JSONException is caught, and a missing result key is one; it is logged and the
            // user sees nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        // A network failure leaves the stored session values untouched and the user on the current
        // screen.
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
