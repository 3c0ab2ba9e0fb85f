/*
 * Handles the server reply to a request that deletes a whole day's track on the segment query
 * screen. The reply is JSON with a string result code and a message. Code "0" only shows the
 * message, code "1" shows it and closes the screen, and any other code does nothing.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除一整天的轨迹
 */
class DeleteDayTraceCallback extends AsyncHttpResponseHandler {
    DeleteDayTraceCallback(SegmentQueryActivity activity) {
        this.activity = activity;
    }

    SegmentQueryActivity activity;

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("GPS删除一天轨迹接口:" + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            if (result.equals("0")) {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();//显示返回的message信息
                // Closing the activity after a successful delete sends the user straight back to
                // the previous screen.
                activity.finish();///如果删除全天的轨迹成功直接退出到上一级目录
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        // A network or HTTP failure only shows a retry hint, and the screen stays open.
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
