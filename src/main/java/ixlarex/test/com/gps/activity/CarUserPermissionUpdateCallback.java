/*
 * Handles the reply to saving a car user's permissions. Both outcomes close the loading dialog, a
 * parsed reply may show the server's message, and a transport failure shows a network-failure
 * toast. The activity's checkboxes are not touched here, so they keep what the user set.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ixlarex.test.com.gps.utils.ToastUtil;

/**
 * Reply to saving the permission boxes; every answer but "-1" shows the server's message.
 */
class CarUserPermissionUpdateCallback extends AsyncHttpResponseHandler {
    final CarUserActivity activity;

    CarUserPermissionUpdateCallback(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("修改用车人权限:" + s);
        try {
            // The dialog is closed before parsing, so a malformed body leaves no dialog open; the
            // JSONException is only logged.
            activity.loadingDialog.cancel();
            JSONObject object = new JSONObject(s);
            String result = object.getString("result");
            if (!result.equals("-1")) {
                ToastUtil.show(activity, object.getString("message"));
            }
        } catch (JSONException e) {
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
