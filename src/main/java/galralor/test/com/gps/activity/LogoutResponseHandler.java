/*
 * Handles the server reply to a session-ending request. A result of 1 starts LoginActivity in a
 * fresh task, blanks the stored memberId, sessionId and imei, then shows the server message; any
 * other result only shows the message. A network failure shows a retry toast through the
 * application context.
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

class LogoutResponseHandler extends AsyncHttpResponseHandler
{
    CarSettingModifyActivity activity;
    LogoutResponseHandler(CarSettingModifyActivity target)
    {
        activity = target;
    }
    @Override
    public void onSuccess(String s)
    {
        super.onSuccess(s);
        Log.i("","测试接口111:"+s);
        try
        {
            JSONObject obj = new JSONObject(s);
            String result = obj.getString("result");

            if(result.equals("1"))
            {
                Intent nextIntent = new Intent(activity, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so
                // Back from the login screen cannot return here.
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity( nextIntent );
                //清除登录信息
                PreferenceStore.getInstance().putString("memberId", "");
                PreferenceStore.getInstance().putString("sessionId", "");
                PreferenceStore.getInstance().putString("imei", "");
                // message is read after navigation and clearing, so a missing message key throws
                // only once the stored login data is already blanked.
                ToastUtils.show(activity, obj.getString("message"));
            }
            else
            {
                ToastUtils.show(activity, obj.getString("message"));
            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        // The application context is used for the toast rather than the activity itself.
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
