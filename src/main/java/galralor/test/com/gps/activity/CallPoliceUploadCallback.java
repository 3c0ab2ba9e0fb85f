/*
 * HTTP response handler for an upload started from CallPoliceH5Activity. Both outcomes close the
 * loading dialog, and a message is shown only for a non-success reply, an unparsable body or a
 * network failure.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

class CallPoliceUploadCallback extends AsyncHttpResponseHandler {
    final CallPoliceH5Activity activity;

    CallPoliceUploadCallback(CallPoliceH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("上传逆地理:" + s);
        try {
            activity.loadingDialog.cancel();
            JSONObject data = new JSONObject(s);
            String result = data.getString("result");
            // A result of "1" counts as success and needs no further action; any other value shows
            // the server's "message" field.
            if (result.equals("1")) {

            } else {
                ToastUtils.show(activity, data.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached when the body is not JSON or lacks "result" or "message"; the dialog is
            // already closed, so only the generic retry toast remains.
            Toast.makeText(activity.getApplicationContext(), "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
