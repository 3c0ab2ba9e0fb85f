/*
 * Handles the logout response. A JSON result of "1" opens LoginActivity on a fresh task, finishes
 * this activity, blanks the stored memberId, sessionId and imei, and toasts success. Any other
 * result toasts failure, and a network failure shows a retry toast.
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

class LogoutCallback extends AsyncHttpResponseHandler {
    final CarSettingActivity activity;

    LogoutCallback(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        Log.i("", "测试接口111:" + s);
        try {
            JSONObject json = new JSONObject(s);
            String mResult = json.getString("result");
            if (mResult.equals("1")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                // CLEAR_TASK with NEW_TASK drops every earlier screen, so back cannot return to
                // the logged-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                // The three values are set to empty strings through PrefsHelper after the new
                // screen is started.
                PrefsHelper.getInstance().put("memberId", "");
                PrefsHelper.getInstance().put("sessionId", "");
                PrefsHelper.getInstance().put("imei", "");
                ToastUtil.show(activity, "退出成功");
            }else {
                ToastUtil.show(activity, "退出失败");
            }
        } catch (JSONException e) {
            // A non-JSON body or a missing result key lands here and shows neither toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
