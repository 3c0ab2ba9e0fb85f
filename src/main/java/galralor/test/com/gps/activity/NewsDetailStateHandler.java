/*
 * Reply handler for a message's read-state update. It parses the JSON "result": "0" toasts the
 * server's message, "1" sets the activity's resultCode, and any other value changes nothing. A
 * network failure toasts a fixed retry text.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更改推送消息的已读状态：成功后 resultCode 为 1，列表据此把这条标为已读
 */
class NewsDetailStateHandler extends AsyncHttpResponseHandler {
    final NewsDetailActivity activity;

    NewsDetailStateHandler(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("url_updState:" + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // A missing "result" throws JSONException, which is printed, and resultCode keeps its
            // current value.
            String result = jsonObject.getString("result");
            if (result.equals("0")) {
                Toast.makeText(activity.getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
                // NewsDetailWebViewClient resets this to 0 when a page starts loading, so the flag
                // reflects the latest page only.
                activity.resultCode = 1;
            }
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
