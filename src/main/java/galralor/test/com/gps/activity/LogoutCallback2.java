/*
 * Reply handler for a logout request made from any BaseActivity. Result "1" sends the user to a
 * fresh login screen and clears the stored memberId, sessionId and imei; any other result shows a
 * logout-failed toast, and a network failure shows a retry toast.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

class LogoutCallback2 extends AsyncHttpResponseHandler {
    final BaseActivity activity;

    LogoutCallback2(final BaseActivity modifyPasswordActivity) {
        activity = modifyPasswordActivity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        Log.i("", "测试接口111:" + response);
        try {
            JSONObject jso = new JSONObject(response);
            String result = jso.getString("result");
            if (result.equals("1")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK empties the current task, so Back from the login screen
                // cannot return to screens of the logged-out session.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                // startActivity and finish only schedule their work, so these clears still run
                // even though they come after both calls.
                PreferenceStore.getInstance().putString("memberId", "");
                PreferenceStore.getInstance().putString("sessionId", "");
                PreferenceStore.getInstance().putString("imei", "");
            } else {
                ToastUtils.show(activity, "退出失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String message) {
        super.onFailure(error, message);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
