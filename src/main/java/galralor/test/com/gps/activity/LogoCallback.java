/*
 * Handles the logo HTTP response for MainActivity: on result "1" it passes the LOGO field to a new
 * LogoDownloadTask, and on "0" or any other result it does nothing.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class LogoCallback extends AsyncHttpResponseHandler {
    final MainActivity activity;

    LogoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("url_getLogo:" + response);
        try {
            //解析返回的数据
            JSONObject jsonObject = new JSONObject(response);
            String str = jsonObject.getString("result");
            // The "0" branch is empty, so that result leaves the current logo untouched.
            if (str.equals("0")) {
            } else if (str.equals("1")) {

                String content = jsonObject.getString("LOGO");
                // A new task object is made for each response rather than reused.
                LogoDownloadTask downloadTask = new LogoDownloadTask(activity);
                downloadTask.execute(content);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onFailure(Throwable error, String message) {
        super.onFailure(error, message);
        // On network failure a retry toast is shown, but only while getActivity still returns a
        // context.
        if (activity.getActivity() != null) {
            Toast.makeText(activity.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
