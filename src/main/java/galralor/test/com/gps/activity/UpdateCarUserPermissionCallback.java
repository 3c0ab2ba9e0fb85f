/*
 * Handles the reply to saving a car user's permission switches. Every reply closes the loading
 * dialog, and the server's message is shown unless the result is "-1"; a network failure shows a
 * fixed retry toast. No switch is changed here, so after a refused save the switches still show
 * what the user chose.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

/**
 * Reply to saving the permission switches; every answer but "-1" shows the server's message.
 */
class UpdateCarUserPermissionCallback extends AsyncHttpResponseHandler {
    final CarUserActivity activity;

    UpdateCarUserPermissionCallback(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("修改用车人权限:" + response);
        try {
            activity.loadingDialog.cancel();
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("result");
            // For result "-1" only the dialog closes, and no toast appears.
            if (!result.equals("-1")) {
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
