/*
 * Handles the history track response for the track screen. If result is "1" and the map array is
 * not empty, it saves the whole body under the historical preference key and opens
 * SegmentQueryActivity with the date and time range. An empty array gives a no-data toast. Other
 * results except "-1" show the server message.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

class HistoryTrackCallback2 extends AsyncHttpResponseHandler {
    final Trajectoryactivity activity;
    /**
     * startTime and endTime are the range this callback was created with; they are passed on
     * unchanged to the next screen.
     */
    final String startTime;
    final String endTime;

    HistoryTrackCallback2(Trajectoryactivity activity, String startTime, String endTime) {
        this.activity = activity;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        System.out.println("历史轨迹:" + t);
        try {
            // The dialog is cancelled before parsing, so it closes even when the body is not valid
            // JSON.
            activity.loadingDialog.cancel();
            JSONObject object = new JSONObject(t);
            String result = object.getString("result");

            if (result.equals("1")) {
                if (object.getJSONArray("map").length() > 0) {
                    Intent intent = new Intent(activity, SegmentQueryActivity.class);
                    // The full body is stored in preferences before the activity starts, rather
                    // than put into the intent.
                    PreferenceStore.getInstance().putString("historical", t);
                    intent.putExtra("title", activity.selectedDate);
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("endTime", endTime);
                    activity.startActivity(intent);
                    System.out.println("执行在这1");
                } else {
                    ToastUtils.show(activity, "没有数据");
                }
            } else {
                // A result of "-1" is dropped without any message.
                if (!result.equals("-1")) {
                    Toast.makeText(activity, object.getString("message"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        activity.loadingDialog.cancel();
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();

    }
}
