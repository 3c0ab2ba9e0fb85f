/*
 * Handles the reply to a phone-notification request for NewsSetActivity. It syncs the
 * mPhonenotification switch and the phone_notification preference to the server's OPEN_STATE, or
 * toasts the server message on failure.
 */
package ixlarex.test.com.gps.activity;

import android.util.Log;
import android.widget.Toast;

import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class NewsSetPhoneNotificationCallback extends AsyncHttpResponseHandler {
  final NewsSetActivity activity;

  NewsSetPhoneNotificationCallback(NewsSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String content) {
    super.onSuccess(content);
    Log.i("SettingActivity", "电话报警:" + content);
    try {
      JSONObject parent = new JSONObject(content);
      // Only a result of "1" touches the switch; any other result leaves both the switch and the
      // preference unchanged.
      if (parent.getString("result").equals("1")) {
        // OPEN_STATE "1" means on; any other value turns the switch off. The same value is stored,
        // so NewsSetPhoneNotificationDialogListener can later restore the switch from it.
        if(parent.getString("OPEN_STATE").equals("1")){
          activity.mPhonenotification.setChecked(true);
          PrefsHelper.getInstance().putBoolean("phone_notification",true);
        }else{
          activity.mPhonenotification.setChecked(false);
          PrefsHelper.getInstance().putBoolean("phone_notification",false);
        }
      } else {
        ToastUtil.show(activity, parent.getString("message"));
      }

    } catch (JSONException e) {
      // A parse error or a missing key, including a missing OPEN_STATE, is only printed, and the
      // switch keeps its previous state.
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Throwable error, String content) {
    super.onFailure(error, content);
    Toast.makeText(activity.getApplicationContext(),
        "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
  }
}
