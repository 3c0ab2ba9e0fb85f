/*
 * Handles the logout reply. On result "1" it drops the Bluetooth link if one is up. It then opens
 * LoginActivity in a fresh task and finishes the settings screen. It resets the shared BleState
 * flags and blanks the stored memberId, sessionId, imei and address values. Any other result shows
 * a failure toast.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.ble.BleManager;
import galralor.test.com.gps.ble.BleState;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

class LogoutCallback3 extends AsyncHttpResponseHandler {
    final SettingActivity activity;

    LogoutCallback3(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String arg0) {
        super.onSuccess(arg0);
        Log.i("", "测试接口111:" + arg0);
        try {
            JSONObject jsonObject = new JSONObject(arg0);
            String result = jsonObject.getString("result");
            if (result.equals("1")) {
                // The link is disconnected before the BleState flags are set to false below,
                // because the check relies on the flag still being true.
                if (BleState.connected) {
                    BleManager.getInstance(activity).disconnect();
                }
                Intent intent = new Intent(activity, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the back stack, so
                // Back from the login screen cannot return into the logged-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                BleState.bound = false;
                BleState.connected = false;
                PreferenceStore.getInstance().putString("memberId", "");
                PreferenceStore.getInstance().putString("sessionId", "");
                PreferenceStore.getInstance().putString("imei", "");
                // The address is cleared in two stores: once through BleState.putString and once
                // in PreferenceStore. Both must be blanked so no saved device address survives.
                BleState.putString(activity, "address", "");
                PreferenceStore.getInstance().putString("address", "");
                ToastUtils.show(activity, "退出成功");

            } else {
                ToastUtils.show(activity, "退出失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
        super.onFailure(arg0, arg1);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
