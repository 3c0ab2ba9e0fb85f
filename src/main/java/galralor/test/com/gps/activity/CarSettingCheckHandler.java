/*
 * Routes the user after login by whether a vehicle setting exists: result "1" opens
 * GpsMainActivity and any other result opens CarSettingActivity. Both branches finish
 * LoginActivity, so back does not return to it. The progress dialog is cancelled on success and on
 * failure.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class CarSettingCheckHandler extends AsyncHttpResponseHandler {
  final LoginActivity activity;

  CarSettingCheckHandler(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String t) {
    super.onSuccess(t);
    System.out.println("是否存在车辆设置:" + t);
    try {
      activity.progressDialog.cancel();

      JSONObject response = new JSONObject(t);
      String result = response.getString("result");
      if (result.equals("1")) {
        Intent intent = new Intent(activity, GpsMainActivity.class);
        activity.startActivity(intent);
        activity.finish();
      } else {
        Intent intent = new Intent(activity, CarSettingActivity.class);
        activity.startActivity(intent);
        activity.finish();
      }
    } catch (Exception e) {
      // A body that is not JSON or has no result key lands here; the dialog is already cancelled,
      // so only the toast remains.
      e.printStackTrace();
      Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFailure(Throwable throwable, String t) {
    super.onFailure(throwable, t);
    activity.progressDialog.cancel();
    Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
  }
}
