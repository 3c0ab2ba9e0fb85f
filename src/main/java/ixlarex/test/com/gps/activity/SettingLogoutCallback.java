/*
 * Handles the logout response. On result "1" it drops any BLE connection, starts the login screen
 * as a fresh task and closes settings, then resets the BLE flags and clears the stored session
 * values. Any other result, or a network failure, shows a toast instead.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ixlarex.test.com.gps.ble.BleManager;
import ixlarex.test.com.gps.ble.BleState;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

class SettingLogoutCallback extends AsyncHttpResponseHandler {
  final SettingActivity activity;

  SettingLogoutCallback(SettingActivity settingactivity) {
    super();
    activity = settingactivity;
  }

  @Override
  public void onSuccess(String s) {
    super.onSuccess(s);
    Log.i("", (new StringBuilder()).append("\u6d4b\u8bd5\u63a5\u53e3111:").append(s).toString());
    try {
      // A body that is not JSON, or one without a result key, throws JSONException, which is only
      // logged, so the user sees no toast.
      if (new JSONObject(s).getString("result").equals("1")) {
        if (BleState.connected) {
          // The disconnect runs only while the shared connected flag is set; both BLE flags are
          // reset further down whatever the connection state was.
          BleManager.getInstance(activity).disconnect();
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        // new task, clearing the existing back stack
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        BleState.isBound = false;
        BleState.connected = false;
        // The stored identifiers are cleared by writing empty strings over them, not by removing
        // the keys.
        PrefsHelper.getInstance().putString("memberId", "");
        PrefsHelper.getInstance().putString("sessionId", "");
        PrefsHelper.getInstance().putString("imei", "");
        // The address is cleared in two stores, BleState's own and PrefsHelper, so both read back
        // empty.
        BleState.saveString(activity, "address", "");
        PrefsHelper.getInstance().putString("address", "");
        ToastUtil.show(activity, "\u9000\u51fa\u6210\u529f");
      } else {
        ToastUtil.show(activity, "\u9000\u51fa\u5931\u8d25");
      }
    } catch (JSONException jsonexception) {
      jsonexception.printStackTrace();
    }
  }

  @Override
  public void onFailure(Throwable throwable, String s) {
    super.onFailure(throwable, s);
    Toast.makeText(activity.getApplicationContext(), "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
  }
}
