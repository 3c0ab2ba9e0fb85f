/*
 * Handles the reply to a password change from ModifyPasswordActivity. It closes the loading dialog
 * and shows the server message for results other than "-1". On result "1" it also reloads the
 * member's details through requestMemberInfo.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

class ModifyPasswordCallback extends AsyncHttpResponseHandler {
    final ModifyPasswordActivity activity;

    ModifyPasswordCallback(final ModifyPasswordActivity modifyPasswordActivity) {
        activity = modifyPasswordActivity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("修改密码  " + response);
        try {
            // The dialog is closed before parsing, so a reply that is not valid JSON still leaves
            // no spinner showing.
            activity.loadingDialog.cancel();
            JSONObject json = new JSONObject(response);
            String result = json.getString("result");
            if (result.equals("1")) {
                ToastUtils.show(activity, json.getString("message"));
                activity.requestMemberInfo();
            } else if (!result.equals("-1")) {
                ToastUtils.show(activity, json.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String message) {
        super.onFailure(error, message);
        // The dialog is closed here too, so it does not stay up when the request never reaches the
        // server.
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
