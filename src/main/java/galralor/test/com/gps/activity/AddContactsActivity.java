/*
 * Form for adding a car user. submitContact checks the name and phone, shows loadingDialog, starts
 * a 10-second AddContactsTimeoutTask and posts member id, IMEI, session, phone and nickname to the
 * pull URL; AddContactsCallback receives the reply. The timer is replaced on each submit and
 * cancelled in onDestroy, so no timeout task runs after the screen is gone.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.ToastUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * Adds a car user to the current car: a name and an 11-digit phone are checked before they are
 * sent; AddContactsCallback closes the screen once the server has added the user.
 */
public class AddContactsActivity extends BaseActivity implements View.OnClickListener {
    private EditText nameEdit;
    private EditText phoneEdit;
    /**
     * At most one pending timeout timer; each new submit cancels the previous one before
     * scheduling.
     */
    Timer timeoutTimer;
    LoadingDialog loadingDialog;

    private RequestParams buildAddContactParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        // Phone and name are sent as typed, without trimming.
        params.put("PHONE", phoneEdit.getText().toString());
        params.put("NICKNAME", nameEdit.getText().toString());
        return params;
    }

    void submitContact() {
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtils.show(this, "没有填写用户人姓名");
        } else if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils.show(this, "没有填写用户人电话");
        } else if (phoneEdit.getText().toString().length() != 11) {
            ToastUtils.show(this, "手机号输入有误");
        } else {
            loadingDialog.show(this, "", true, null);
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
            timeoutTimer = new Timer();
            // The delay is 10000 ms, and the task runs on the Timer's own thread, not on the UI
            // thread.
            timeoutTimer.schedule(new AddContactsTimeoutTask(this), 10000);
            new AsyncHttpClient().post(ApiUrls.pullUrl, buildAddContactParams(), new AddContactsCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.submit:
                submitContact();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcontacts);
        initStatusBar();
        // Created here, before any click can reach submitContact, which shows it.
        loadingDialog = new LoadingDialog(this);
        nameEdit = (EditText) findViewById(R.id.name);
        phoneEdit = (EditText) findViewById(R.id.phone);
        ((TextView) findViewById(R.id.title)).setText("添加用车人");
        findViewById(R.id.title_left).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        super.onDestroy();
    }
}
