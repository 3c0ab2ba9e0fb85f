/*
 * Runs a phone verification screen that requests an SMS code and then submits the phone number and
 * the code to the server. The Intent extra "Register" picks the flow: "1" uses the send-code and
 * check-code URLs, and "2" sends codes through the forget-password URL. Any value other than "1"
 * submits through checkUpUrl. Every request is an asynchronous AsyncHttpClient POST whose callback
 * is built with this activity. Each submission shows a loading dialog and schedules a 10 second
 * timer task, and onDestroy cancels that timer.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.Timer;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.SmsCountDownButton;
import ixlarex.test.com.gps.utils.ToastUtil;

import galralor.test.com.gps.R;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private TextView erweimaView; //确定按钮

    private EditText phoneEdit;
    private EditText codeEdit;
    private ImageView backButton;
    private TextView codeButton;
    private SmsCountDownButton countDown;

    private void initViews() {

        erweimaView = (TextView) findViewById(R.id.erweima_relative);
        erweimaView.setOnClickListener(this);

        backButton = (ImageView) findViewById(R.id.title_left);
        backButton.setOnClickListener(this);

        codeButton = (TextView) findViewById(R.id.text_code);
        codeButton.setOnClickListener(this);

        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        codeEdit = (EditText) findViewById(R.id.edit_code);
        // The countdown is created with the values 60000 and 1000 and attached to codeButton;
        // onClick starts it for each send request that has a valid phone number.
        countDown = new SmsCountDownButton(60000, 1000, codeButton);
    }

    String registerType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_rack);

        progressDialog = new LoadingDialog(this);

        Intent intent = getIntent();
        // The extra must be present, because registerType is compared with equals below, which
        // throws on a null value.
        registerType = intent.getStringExtra("Register");

        initViews();
    }

    Timer timer;

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending DialogCancelTimerTask from running after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    public RequestParams buildSmsParams() {
        RequestParams params = new RequestParams();
        params.put("phone", phoneEdit.getText().toString().trim());
        params.put("type", "gps");
        return params;
    }

    public RequestParams buildVerifyParams() {
        RequestParams params = new RequestParams();
        params.put("phone", phoneEdit.getText().toString().trim());
        params.put("check", codeEdit.getText().toString().trim());
        // As a side effect, every verify request saves the phone under the "phone" preference
        // untrimmed, while the request itself carries the trimmed value.
        PrefsHelper.getInstance().put("phone", phoneEdit.getText().toString());
        return params;
    }

    public RequestParams buildRegisterParams() {
        RequestParams params = new RequestParams();
        params.put("PHONE", phoneEdit.getText().toString().trim());
        params.put("PHONE_TYPE", Build.BRAND);
        // SOFTWARE_TYPE is a fixed string sent unchanged with every registration.
        params.put("SOFTWARE_TYPE", "163d936dc35f43bbb245674b4801a011");
        return params;
    }

    private void sendSmsCode() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildSmsParams();
        client.post(ApiUrls.sendSmsUrl, params, new RegisterSendCodeCallback(this));
    }

    private void sendVerifyCode() {
        AsyncHttpClient client = new AsyncHttpClient();
        // This request uses the same phone and type parameters as sendSmsCode; only the endpoint
        // and the callback differ.
        RequestParams params = buildSmsParams();
        client.post(ApiUrls.forgetSendSmsUrl, params, new RegisterSendCodeRetryCallback(this));
    }

    private void checkCode() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildVerifyParams();
        client.post(ApiUrls.checkSmsUrl, params, new CheckVerificationCodeCallback(this));
    }

    private void submitCode() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildVerifyParams();
        // These are the same parameters as in checkCode, including the saved phone preference, but
        // they go to checkUpUrl instead.
        client.post(ApiUrls.checkUpUrl, params, new VerifyCodeNavigationCallback(this));
    }

    final void registerAccount() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildRegisterParams();
        client.post(ApiUrls.saveMemberUrl, params, new RegisterUserCallback(this));
    }

    LoadingDialog progressDialog;

    private void submitVerification() {
        String phone_num = phoneEdit.getText().toString().trim();
        // The length is checked after trim, so spaces at the ends are ignored but inner spaces
        // count: " 12345678901 " passes, while "123 4567 8901" has 13 characters and fails.
        if (phone_num.length() != 11) {
            ToastUtil.show(this, "请填写正确的手机号");
            return;
        } else if (TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
            ToastUtil.show(this, "请填写正确的验证码");
            return;
        } else {
            progressDialog.show(this, "", true, null);
            // Any earlier timer is cancelled before a new one replaces it, so repeated taps leave
            // one pending task, which fires 10000 ms after the latest tap.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new DialogCancelTimerTask(this), 1000 * 10);
            // Only "1" goes to checkCode; every other value, not just "2", goes to submitCode.
            if (registerType.equals("1")) {
                checkCode();
            } else {
                submitCode();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.erweima_relative:
                submitVerification();
                break;
            case R.id.text_code:
                String phone_number = phoneEdit.getText().toString().trim();
                if (phone_number.length() == 11) {
                    System.out.println("手机号：" + phone_number);
                    // The countdown starts before the request is sent, so it runs whether or not
                    // the request succeeds; a registerType other than "1" or "2" starts it without
                    // sending anything.
                    countDown.start();
                    if (registerType.equals("1")) {
                        sendSmsCode();
                    } else if (registerType.equals("2")) {
                        sendVerifyCode();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "手机号输入有误", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.title_left:
                finish();
                break;
        }
    }
}
