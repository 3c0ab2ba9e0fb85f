/*
 * Handles the change-password HTTP reply for ModifyPasswordActivity. A success body closes the
 * loading dialog, then the JSON result field decides which message, if any, is shown. A network
 * failure closes the dialog and shows a retry toast.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 修改密码
 */
class ChangePasswordResponseHandler extends AsyncHttpResponseHandler {
    final ModifyPasswordActivity activity;

    ChangePasswordResponseHandler(ModifyPasswordActivity modifyPasswordActivity) {
        activity = modifyPasswordActivity;
    }

    @Override
    public void onSuccess(String responseBody) {
        super.onSuccess(responseBody);
        System.out.println("修改密码  " + responseBody);
        try {
            // The dialog is cancelled before parsing, so it closes even when the body is not valid
            // JSON.
            activity.loadingDialog.cancel();//加载完之后
            JSONObject object = new JSONObject(responseBody);
            String resultCode = object.getString("result");
            // Result "1" also reloads member info through requestMemberInfo. Result "-1" shows
            // nothing, and any other code shows the server's message.
            if (resultCode.equals("1")) {
                ToastUtil.show(activity, object.getString("message"));
                activity.requestMemberInfo();
            } else if(!resultCode.equals("-1")){
                ToastUtil.show(activity, object.getString("message"));
            }

        } catch (Exception e) {
            // Malformed JSON or a missing result or message key ends here and is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
