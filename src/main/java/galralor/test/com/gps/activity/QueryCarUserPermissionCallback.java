/*
 * Copies the server's permission record for a car user onto CarUserActivity's six switches. Every
 * reply and every failure closes the loading dialog. On result "1" the BOOT, SEAT, POWER, PROTECT,
 * LOCATION and TRAIL fields of "pd" each set one switch, and "-1" is passed over silently.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

/**
 * Reply to the permission query: on "1" each switch shows whether the car user may use that
 * command ("1" granted, "0" not); any other answer but "-1" shows the server's message.
 */
class QueryCarUserPermissionCallback extends AsyncHttpResponseHandler {
    final CarUserActivity activity;

    QueryCarUserPermissionCallback(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("用车人权限:" + response);
        try {
            // The dialog is closed before parsing so it cannot stay up when the JSON is malformed.
            activity.loadingDialog.cancel();
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("result");
            if (result.equals("1")) {
                JSONObject pd = jsonObject.getJSONObject("pd");
                // Only the exact string "1" checks a switch; for example BOOT "1" checks
                // mStartOff, while "0", an empty string or any other value leaves it unchecked.
                activity.mStartOff.setChecked(pd.getString("BOOT").equals("1"));
                activity.mSeatLockOff.setChecked(pd.getString("SEAT").equals("1"));
                activity.mElectricOff.setChecked(pd.getString("POWER").equals("1"));
                activity.mUnlockOff.setChecked(pd.getString("PROTECT").equals("1"));
                activity.mLockaAdress.setChecked(pd.getString("LOCATION").equals("1"));
                // If a field is missing, the JSONException stops here, so switches set before that
                // field keep their new state and the later ones keep their old state.
                activity.mSeetrajectory.setChecked(pd.getString("TRAIL").equals("1"));
            } else if (!result.equals("-1")) {
                ToastUtils.show(activity, jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String message) {
        super.onFailure(error, message);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
