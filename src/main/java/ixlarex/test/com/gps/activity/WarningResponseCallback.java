/*
 * Handles the server reply to a warning request made from the warning activity. The reply's result
 * string decides the outcome. A result of 1 stops the alarm sound, opens MapWarningActivity with
 * the activity's url and imei, and finishes the warning screen. A result of -1 does nothing, and
 * any other value shows the reply's message as a toast.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class WarningResponseCallback extends AsyncHttpResponseHandler {
    final WarningActivity activity;

    WarningResponseCallback(WarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("阅读状态:" + str);

        try {
            JSONObject json = new JSONObject(str);
            String result = json.getString("result");
            if (result.equals("1")) {
                if (this.activity.soundPlayer != null) {
                    this.activity.soundPlayer.stop();
                }

                Intent localIntent = new Intent(this.activity, MapWarningActivity.class);
                localIntent.putExtra("url", this.activity.url);
                localIntent.putExtra("imei", this.activity.imei);
                this.activity.startActivity(localIntent);
                this.activity.finish();
            } else if (!result.equals("-1")) {
                ToastUtil.show(this.activity, json.getString("message"));
            }
        } catch (JSONException e) {
            // A body that is not JSON, or that lacks result (or message on the toast path), lands
            // here and shows the same network error toast as a failed request.
            Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String str) {
        super.onFailure(t, str);
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
