/*
 * Handles the server reply to RegisterActivity's add-user request. It parses the JSON body, stores
 * any returned memberId both in PreferenceStore and in MyApplication.memberId, then opens
 * PasswordActivity or finishes the activity depending on the result and login fields. Parse errors
 * and network failures each end in a toast, and the loading dialog is cancelled on every path.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

/**
 * 新增用户回调
 */
class RegisterUserCallback extends AsyncHttpResponseHandler {
    final RegisterActivity activity;

    RegisterUserCallback(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("用户新增" + s);
        try {
            // Cancelled before parsing, so the dialog closes even when the body is not valid JSON
            // and control jumps to the catch.
            activity.loadingDialog.cancel();
            JSONObject obj = new JSONObject(s);
            String result = obj.getString("result");
            // Result "1" means memberId is saved and the user moves on to PasswordActivity, while
            // this activity stays open underneath.
            if (result.equals("1")) {
                String memberId = obj.getString("memberId");
                PreferenceStore.getInstance().putString("memberId", memberId);
                MyApplication.memberId = memberId;
                Intent intent = new Intent(activity, PasswordActivity.class);
                activity.startActivity(intent);
            } else if (result.equals("2")) {
                String memberId = obj.getString("memberId");
                PreferenceStore.getInstance().putString("memberId", memberId);
                MyApplication.memberId = memberId;

                String login = obj.getString("login");
                if (login.equals("1")) {
                    ToastUtils.show(activity, obj.getString("message"));
                    PreferenceStore.getInstance().putString("memberId", "");
                    activity.finish();
                } else if (login.equals("0")) {
                    ToastUtils.show(activity, obj.getString("message"));
                    Intent intent = new Intent(activity, PasswordActivity.class);
                    activity.startActivity(intent);
                }
            } else {
                ToastUtils.show(activity, obj.getString("message"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, "操作失败，请稍后重试");
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        // Network failure: the dialog is closed and the toast uses the application context rather
        // than the activity.
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(),
                "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
