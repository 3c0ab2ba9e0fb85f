/*
 * Handles the server reply to the auto-arm command sent from NewsSetActivity: a "result" of "1"
 * shows a toast saying the command went out and data lags by about two minutes, any other result
 * shows the server's "message", and a network failure shows a retry toast.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class AutoGuardCallback extends AsyncHttpResponseHandler {

    final NewsSetActivity activity;

    AutoGuardCallback(NewsSetActivity newsSetActivity) {
        this.activity = newsSetActivity;
    }

    @Override
     public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("自动设防:" + str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A missing "result" key or a reply that is not JSON is caught below and only printed,
            // so the user sees no toast at all.
            if (jSONObject.getString("result").equals("1")) {
                Toast.makeText(activity, "指令发送成功，数据存在延迟，请在2分钟之后查看，请勿多次操作", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
     public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
