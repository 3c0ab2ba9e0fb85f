/*
 * Handles the reply to LoginActivity's request to reset today's mileage. A reply is logged and
 * parsed but changes no state, and the success path leaves the progress dialog alone. A network
 * failure cancels the dialog and shows a retry toast.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class TodayMileageHandler extends AsyncHttpResponseHandler {
  final LoginActivity activity;

  TodayMileageHandler(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String t) {
    super.onSuccess(t);
    System.out.println("今日里程归0接口" + t);
    try {
      JSONObject response = new JSONObject(t);
      String result = response.getString("result");
      if (result.equals("1")) {

      } else {

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Throwable throwable, String t) {
    super.onFailure(throwable, t);
    activity.progressDialog.cancel();
    Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
  }
}
