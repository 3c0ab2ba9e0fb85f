/*
 * Handles the server reply to deleting one track segment. On result "1" it reruns queryHistory
 * with the same start and end times the screen was opened with, so the list is rebuilt from the
 * server instead of edited locally. On "0" it shows the server's message.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteTraceCallback extends AsyncHttpResponseHandler {//删除某条轨迹
    DeleteTraceCallback(SegmentQueryActivity activity) {
        this.activity = activity;
    }

    private final SegmentQueryActivity activity;

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("GPS删除单条轨迹接口:" + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            if (result.equals("0")) {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
                activity.queryHistory(activity.intentStartTime, activity.intentEndTime);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        // A failure shows a generic network hint and leaves the current list unchanged.
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
