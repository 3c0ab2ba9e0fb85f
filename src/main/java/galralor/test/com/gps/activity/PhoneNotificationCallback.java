/*
 * Applies the server's phone-alarm setting to NewsSetActivity. On a "result" of "1", both the
 * mPhonenotification switch and the stored "phone_notification" flag are set from "OPEN_STATE".
 * Any other result toasts the server "message", and a network failure shows a retry toast.
 */
package galralor.test.com.gps.activity;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

class PhoneNotificationCallback extends AsyncHttpResponseHandler {
    final NewsSetActivity activity;

    PhoneNotificationCallback(NewsSetActivity newsSetActivity) {
        this.activity = newsSetActivity;
    }

    @Override
     public void onSuccess(String str) {
        super.onSuccess(str);
        Log.i("SettingActivity", "电话报警:" + str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("result").equals("1")) {
                // Only an OPEN_STATE of exactly "1" turns the switch and flag on; any other value,
                // such as "0" or "", turns both off, so the screen and the stored flag always
                // match.
                if (jSONObject.getString("OPEN_STATE").equals("1")) {
                    activity.mPhonenotification.setChecked(true);
                    PreferenceStore.getInstance().putBoolean("phone_notification", true);
                    return;
                }
                activity.mPhonenotification.setChecked(false);
                PreferenceStore.getInstance().putBoolean("phone_notification", false);
                return;
            }
            ToastUtils.show(activity, jSONObject.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
     public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
