/*
 * Handles the reply to the car user permission query. Success and failure both close the
 * activity's loading dialog. Success parses the JSON body and either writes six permission flags
 * into the activity's checkboxes or shows the server's message; failure shows a network-failure
 * toast instead.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ixlarex.test.com.gps.utils.ToastUtil;

/**
 * Reply to the permission query: on "1" each box shows whether the car user may use that command
 * ("1" granted); any other answer but "-1" shows the server's message.
 */
class CarUserPermissionQueryCallback extends AsyncHttpResponseHandler {
    final CarUserActivity activity;

    CarUserPermissionQueryCallback(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("用车人权限:" + s);
        try {
            // The dialog is cancelled before parsing, so it still closes when the body is not
            // valid JSON.
            activity.loadingDialog.cancel();
            JSONObject object = new JSONObject(s);
            String result = object.getString("result");
            if (result.equals("1")) {
                JSONObject pd = object.getJSONObject("pd");
                // Each key drives one checkbox: "1" checks it, and any other value, such as "0",
                // unchecks it. A missing key throws JSONException, so the boxes after it are left
                // unchanged.
                activity.mStartOff.setChecked(pd.getString("BOOT").equals("1"));
                activity.mSeatLockOff.setChecked(pd.getString("SEAT").equals("1"));
                activity.mElectricOff.setChecked(pd.getString("POWER").equals("1"));
                activity.mUnlockOff.setChecked(pd.getString("PROTECT").equals("1"));
                activity.mLockaAdress.setChecked(pd.getString("LOCATION").equals("1"));
                activity.mSeetrajectory.setChecked(pd.getString("TRAIL").equals("1"));
            } else if (!result.equals("-1")) {
                ToastUtil.show(activity, object.getString("message"));
            }
        } catch (JSONException e) {
            // A malformed reply is only logged, and boxes not yet reached keep their previous
            // state.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
