/*
 * Changes the signed-in member's password. A confirm tap validates the two fields in order, then
 * shows the loading dialog with a 10-second timer that cancels it, and posts the old and new
 * passwords with the session. The response handler takes over from there. requestMemberInfo posts
 * the member id to the session endpoint, with LogoutResponseHandler handling the reply.
 */
package ixlarex.test.com.gps.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.PasswordValidator;
import ixlarex.test.com.gps.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;

import galralor.test.com.gps.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 修改密码：输入旧密码和新密码，修改成功后退出登录
 */
public class ModifyPasswordActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.old_password)
    EditText mOldPassword;
    @Bind(R.id.new_password)
    EditText mNewPassword;
    @Bind(R.id.display_password)
    CheckBox mDisplayPassword;

    /**
     * Handed, through this activity, to CancelDialogTask and the response handler.
     */
    LoadingDialog loadingDialog;
    /**
     * Holds the latest timeout only: a new confirm cancels the previous Timer, and onDestroy
     * cancels the last one.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        mTitle.setText("修改密码");
        loadingDialog = new LoadingDialog(this);
        // Both fields start masked; the checkbox listener is given this activity for toggling.
        mOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mDisplayPassword.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
    }

    //返回
    @OnClick(R.id.title_left)
    void tltleleft() {
        finish();
    }

    //确定修改
    @OnClick(R.id.next_password)
    void nextnewpassword() {
        // Checks run in order and stop at the first failure. For example, with both fields empty
        // only the old-password prompt shows. Because of trim, input of spaces alone counts as
        // empty.
        if (TextUtils.isEmpty(mOldPassword.getText().toString().trim())) {
            ToastUtil.show(this, "请输入旧密码");
        } else if (TextUtils.isEmpty(mNewPassword.getText().toString().trim())) {
            ToastUtil.show(this, "请输入新密码");
        } else if (!PasswordValidator.isValid(mNewPassword.getText().toString())) {
            ToastUtil.show(this, "密码不符合规范");
        } else {
            // Shown before the request, so the timer below can still close it if no reply arrives.
            loadingDialog.show(this, "", true, null);
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // CancelDialogTask runs once, after 10000 ms (10 s), on the Timer's own thread.
            timer.schedule(new CancelDialogTask(this), 10000);
            AsyncHttpClient client = new AsyncHttpClient();
            client.post(ApiUrls.editPassUrl, buildPasswordParams(), new ChangePasswordResponseHandler(this));
        }
    }

    /**
     * Both passwords are sent trimmed. The member and session ids come from MyApplication's static
     * fields.
     */
    private RequestParams buildPasswordParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("PASSWORD", mOldPassword.getText().toString().trim());
        params.put("NEW_PASSWORD", mNewPassword.getText().toString().trim());
        return params;
    }

    /**
     * 密码已修改：结束会话，由 LogoutResponseHandler 回到登录页
     */
    final void requestMemberInfo() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        // Unlike the password request, this one starts no loading dialog or timer.
        new AsyncHttpClient().post(ApiUrls.editSessionUrl, params, new LogoutResponseHandler(this));
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the screen goes away, so a pending timeout does not act on this
        // activity's dialog afterwards.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
