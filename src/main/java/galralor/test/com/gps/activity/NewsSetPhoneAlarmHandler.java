/*
 * Handles the server's reply to turning the phone alarm on or off. It logs the raw body and shows
 * the reply's "message" field whatever the result code is, while a network failure shows a fixed
 * retry toast.
 */
package galralor.test.com.gps.activity;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

/**
 * 电话报警开关的回调：显示服务器的消息
 */
class NewsSetPhoneAlarmHandler extends AsyncHttpResponseHandler {
    final NewsSetActivity activity;

    NewsSetPhoneAlarmHandler(NewsSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        Log.i("SettingActivity", "电话报警:" + s);
        try {
            // A body that is not JSON, or that has no "message", only prints the stack trace, so
            // the user sees no toast.
            ToastUtils.show(activity, new JSONObject(s).getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
