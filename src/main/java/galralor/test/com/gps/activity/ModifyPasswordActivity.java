/*
 * Password change screen: nextnewpassword checks the two inputs, shows the loading dialog, starts
 * a 10-second timer and posts the old and new passwords. ModifyPasswordCallback takes the reply.
 * requestMemberInfo posts the member id to the session URL with LogoutCallback2. The timer field
 * is shared by the submit handler and onDestroy, so at most one cancel task is pending and
 * onDestroy cancels it.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.PasswordValidator;
import galralor.test.com.gps.utils.ToastUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 修改密码：旧密码和新密码，成功后退出登录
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
     * Created once in onCreate and reused for every submit.
     */
    LoadingDialog loadingDialog;
    /**
     * Holds the timer of the pending CancelDialogTask; it is replaced on each submit and cancelled
     * in onDestroy.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        initStatusBar();
        mTitle.setText("修改密码");
        loadingDialog = new LoadingDialog(this);
        // Both boxes start masked; PasswordVisibilityListener switches them from the checkbox.
        mOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mDisplayPassword.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
    }

    @OnClick(R.id.title_left)
    void tltleleft() {
        finish();
    }

    @OnClick(R.id.next_password)
    void nextnewpassword() {
        // The empty checks use trimmed text, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(mOldPassword.getText().toString().trim())) {
            ToastUtils.show(this, "请输入旧密码");
        } else if (TextUtils.isEmpty(mNewPassword.getText().toString().trim())) {
            ToastUtils.show(this, "请输入新密码");
        } else if (!PasswordValidator.isValid(mNewPassword.getText().toString())) {
            ToastUtils.show(this, "密码不符合规范");
        } else {
            loadingDialog.show(this, "", true, null);
            // Cancelling the previous timer first leaves only one pending cancel task after
            // repeated taps.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // java.util.Timer runs CancelDialogTask on its own thread after 10000 ms, not on the
            // UI thread.
            timer.schedule(new CancelDialogTask(this), 10000);
            new AsyncHttpClient().post(ApiUrls.editPassUrl, buildPasswordParams(), new ModifyPasswordCallback(this));
        }
    }

    /**
     * memberId and sessionId come from the app-wide session in MyApplication. Both passwords are
     * trimmed before sending.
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
     * 密码已改：以会话接口退出登录，回到登录页
     */
    final void requestMemberInfo() {
        // Only MEMBER_ID goes to the session URL; no session id is sent.
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        new AsyncHttpClient().post(ApiUrls.editSessionUrl, params, new LogoutCallback2(this));
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the cancel task from running after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
