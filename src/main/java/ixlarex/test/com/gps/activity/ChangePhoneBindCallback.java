/*
 * Handles the reply to binding the new phone number. The loading dialog closes either way, and any
 * parsed reply shows its message. A transport failure shows a network-failure toast.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 更换绑定手机：成功后账号已换成新手机号，退出登录（requestUnbind）；否则提示服务器消息
 */
class ChangePhoneBindCallback extends AsyncHttpResponseHandler {
    final ChangePhoneActivity activity;

    ChangePhoneBindCallback(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBody) {
        super.onSuccess(responseBody);
        System.out.println("更换手机" + responseBody);
        try {
            activity.loadingDialog.cancel();
            JSONObject object = new JSONObject(responseBody);
            ToastUtil.show(activity, object.getString("message"));
            if (object.getString("result").equals("1")) {
                // The phone field is read again here, not taken from the reply, so it must still
                // hold the number that was sent. The preference is written before requestUnbind
                // starts.
                PrefsHelper.getInstance().putString("phone", activity.mEditPhone.getText().toString().trim());
                activity.requestUnbind();
            }
        } catch (Exception e) {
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
