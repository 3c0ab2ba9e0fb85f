/*
 * Handles the server reply to a request that deletes a whole day of track data. It shows the
 * server message in a toast. When the result is "1", it also finishes the segment query activity.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteDayTrackCallback extends AsyncHttpResponseHandler {
    final SegmentQueryActivity activity;

    DeleteDayTrackCallback(SegmentQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String arg0) {
        super.onSuccess(arg0);
        System.out.println("GPS删除一天轨迹接口:" + arg0);
        try {
            JSONObject jsonObject = new JSONObject(arg0);
            String resoult = jsonObject.getString("result");
            // Result "0" only shows the message. Result "1" shows it and closes the screen. Any
            // other result does nothing visible.
            if (resoult.equals("0")) {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (resoult.equals("1")) {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } catch (JSONException e) {
            // A malformed body is only printed to the log. Unlike onFailure, the user sees no
            // toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
        super.onFailure(arg0, arg1);
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
