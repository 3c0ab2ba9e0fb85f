/*
 * Response handler for a CallPoliceH5Activity request. Both outcomes close the activity's loading
 * dialog, and only errors reach the user, as toasts.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import ixlarex.test.com.gps.utils.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class CallPoliceH5ResponseCallback extends AsyncHttpResponseHandler {
  final CallPoliceH5Activity activity;

  CallPoliceH5ResponseCallback(CallPoliceH5Activity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(String response) {
    super.onSuccess(response);
    System.out.println("上传逆地理:" + response);
    try {
      // Cancelled before parsing, so the dialog closes even when the body is not valid JSON.
      activity.loadingDialog.cancel();
      JSONObject jsonObject = new JSONObject(response);
      String result = jsonObject.getString("result");
      // A result of "1" needs nothing more; any other value shows the server's "message" field,
      // and if that field is missing the catch shows the generic failure toast.
      if (result.equals("1")) {

      } else {
        ToastUtil.show(activity, jsonObject.getString("message"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
      ToastUtil.show(activity, "操作失败，请稍后重试");
    }
  }

  @Override public void onFailure(Throwable error, String response) {
    super.onFailure(error, response);
    activity.loadingDialog.cancel();
    Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT)
        .show();
  }
}
