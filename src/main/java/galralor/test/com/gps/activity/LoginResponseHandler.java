/*
 * Processes the login reply for LoginActivity. On result "1" it saves the member and session ids.
 * With no devices it opens manual binding. Otherwise it makes the first device current, collects
 * every IMEI, registers owner-role IMEIs as push tags, and requests today's mileage and the IMEI
 * submission. Other results show the server's message.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONArray;
import org.json.JSONObject;

import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

class LoginResponseHandler extends AsyncHttpResponseHandler {
  final LoginActivity activity;

  LoginResponseHandler(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String t) {
    super.onSuccess(t);
    // The response carries the session id, so it is not written to the log.
    System.out.println("用户登录");
    try {
      activity.progressDialog.cancel();
      JSONObject response = new JSONObject(t);
      JSONObject json = null;
      String result = response.getString("result");
      if (result.equals("1")) {

        String memberId = response.getString("MEMBER_ID");
        PreferenceStore.getInstance().put("memberId", memberId);
        MyApplication.memberId = memberId;
        String sessionId = response.getString("SESSION_ID");
        MyApplication.sessionId = sessionId;
        PreferenceStore.getInstance().put("sessionId", sessionId);
        JSONArray varList = response.getJSONArray("varList");

        // An empty device list sends the user to manual binding.
        if (varList.length() == 0) {
          Intent intent = new Intent(activity, HandBindingActivity.class);
          activity.startActivity(intent);
        } else {
          // The first entry becomes the current device whatever its role; its IMEI is also saved
          // under "imei" after the loop.
          activity.pendingValue = (((JSONObject) varList.get(0)).getString("IMEI"));
          activity.pendingText = (((JSONObject) varList.get(0)).getString("ROLE"));
          MyApplication.imei = activity.pendingValue;
          // imeis is cleared first, so after the loop it holds exactly one entry per varList
          // element.
          activity.imeis.clear();
          for (int i = 0; i < varList.length(); i++) {
            json = varList.getJSONObject(i);
            String role = json.getString("ROLE");
            String imeis = json.getString("IMEI");
            activity.imeis.add(imeis);
            if (role.equals("1")) {

              System.out.println("ROLE:+" + role);
              // For ROLE "1" the IMEI text is split on commas, e.g. "a,b" adds two tags to
              // imeiSet, while imeis keeps the unsplit string.
              String[] split = json.getString("IMEI").split(",");
              for (String item : split) {
                activity.imeiSet.add(item);
              }
            }
          }

          // Push is resumed before the tags are set; PushTagCallback only logs the outcome.
          JPushInterface.resumePush(activity);
          JPushInterface.setTags(activity, activity.imeiSet, new PushTagCallback(this));
          PreferenceStore.getInstance().put("imei", activity.pendingValue);
          activity.requestTodayMileage();
          activity.submitImei(activity.pendingValue);
        }
      } else {
        ToastUtils.show(activity, response.getString("message"));

      }
    } catch (Exception e) {
      // The dialog is already cancelled, and anything done before the failure, such as the saved
      // ids, stays in place.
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
