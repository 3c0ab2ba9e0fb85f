/*
 * Handles the logout request's response. If the body is JSON whose "result" is "1", LoginActivity
 * opens in a fresh task, this activity finishes, memberId, sessionId and imei are blanked and a
 * success toast appears. Any other result or unparsable body shows a failure toast. A network
 * failure shows a retry toast instead.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

class CarSettingLogoutResponseCallback extends AsyncHttpResponseHandler {
  final CarSettingActivity activity;

  CarSettingLogoutResponseCallback(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onSuccess(String paramString)
  {
    super.onSuccess(paramString);
    Log.i("", "测试接口111:" + paramString);
    try
    {
      // Any other value shows the failure toast; a missing "result" key or non-JSON text also
      // shows it.
      if (new JSONObject(paramString).getString("result").equals("1"))
      {
        Intent intent = new Intent(activity, LoginActivity.class);
        // start in a new task, clearing the existing one
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        // finish() does not return early from this method, so all three preference writes and the
        // toast still run after it is called.
        PreferenceStore.getInstance().putString("memberId", "");
        PreferenceStore.getInstance().putString("sessionId", "");
        PreferenceStore.getInstance().putString("imei", "");
        ToastUtils.show(activity, "退出成功");
      }
      else
        ToastUtils.show(activity, "退出失败");
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      ToastUtils.show(activity, "退出失败");
    }
  }

  /**
   * Network-level failures land here rather than in onSuccess, so the JSON checks above never run
   * and the preferences are kept.
   */
  public void onFailure(Throwable paramThrowable, String paramString)
  {
    super.onFailure(paramThrowable, paramString);
    Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
  }
}
