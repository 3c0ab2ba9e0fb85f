/*
 * Phone verification screen for both sign-up and password reset, chosen by the Register intent
 * extra held in registerType. The code button checks the phone length, starts a 60-second
 * countdown on that button and posts a send-code request to one of two URLs. The next button
 * validates both fields, shows a loading dialog with a 10-second dismiss timer and posts a verify
 * request to one of two URLs. Each request is an asynchronous post whose callback class is given
 * this activity.
 */
package galralor.test.com.gps.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.SmsCountDownTimer;
import galralor.test.com.gps.utils.ToastUtils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{
	private TextView nextButton, codeButton;
	private ImageView backButton;
	private EditText  phoneEdit, codeEdit;
	private SmsCountDownTimer countDownTimer;
	LoadingDialog loadingDialog;
	/**
	 * Holds the pending dismiss task; submitRegistration replaces it and onDestroy cancels it.
	 */
	Timer timer;
	String registerType;

	private void initViews() {
		nextButton = (TextView) findViewById(R.id.next_register);
		nextButton.setOnClickListener(this);
		backButton = (ImageView) findViewById(R.id.title_left);
		backButton.setOnClickListener(this);
		codeButton = (TextView) findViewById(R.id.text_code);
		codeButton.setOnClickListener(this);
		phoneEdit  = (EditText) findViewById(R.id.edit_phone);
		codeEdit  = (EditText) findViewById(R.id.edit_code);
		// 60 * 1000 = 60000 ms total at a 1000 ms interval, so 60 ticks, with codeButton passed
		// in.
		countDownTimer = new SmsCountDownTimer(60*1000, 1000, codeButton);
	}
	private void sendCodeType1() {// 发送验证码
		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.post(ApiUrls.sendSmsUrl, buildCodeParams(), new RegisterSendCodeCallback(this));
	}
	private void sendCodeType2() {// 忘记密码验证码
		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.post(ApiUrls.forgetSendSmsUrl, buildCodeParams(), new RegisterResendCodeCallback(this));
	}
	private void verifyCodeType1() {// 自己注册验证码
		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.post(ApiUrls.checkSmsUrl, buildVerifyParams(), new VerifyCodeCallback2(this));
	}
	private void verifyCodeType2() {// 忘记密码验证码

		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.post(ApiUrls.checkUpUrl, buildVerifyParams(), new ResetVerifyCodeCallback(this));
	}
	final void requestRegister() {

		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.post(ApiUrls.saveMemberUrl, buildRegisterParams(), new RegisterUserCallback(this));
	}
	private void submitRegistration() {
		// Length is checked after trimming, so 11 characters with surrounding spaces pass while 10
		// show the toast; the characters themselves are not checked to be digits.
		if(phoneEdit.getText().toString().trim().length() != 11)
			ToastUtils.show(RegisterActivity.this, "请填写正确的手机号");
    	else if(TextUtils.isEmpty(codeEdit.getText().toString().trim()))
			ToastUtils.show(RegisterActivity.this, "请填写正确的验证码");


    	else {
			loadingDialog.show(this, "", true, null);
			// Cancelling the old timer first keeps repeated taps from leaving several dismiss
			// tasks pending; each submit restarts the 10000 ms (10 s) window.
			if (timer != null){
				timer.cancel();
			}
			timer = new Timer();
			timer.schedule(new DismissProgressTask(this), 10000);
			// Any registerType other than "1" takes the reset verify path; a null value throws
			// here, so the Register extra must be present.
			if (registerType.equals("1")){
				verifyCodeType1();
			}else {
				verifyCodeType2();
			}

    	}
    }



	public RequestParams buildCodeParams() {// 发送手机验证码
		RequestParams params = new RequestParams();
		params.put("phone", phoneEdit.getText().toString().trim());
		params.put("type", "gps");

		return params;
	}

	public RequestParams buildVerifyParams() {
		RequestParams params = new RequestParams();
		params.put("phone", phoneEdit.getText().toString().trim());
		params.put("check",codeEdit.getText().toString().trim());
		// Side effect: the untrimmed phone text is saved under "phone" every time verify params
		// are built, while the request sends the trimmed value.
		PreferenceStore.getInstance().put("phone", phoneEdit.getText().toString());
		return params;
	}

	public RequestParams buildRegisterParams() {// 注册接口
		RequestParams params = new RequestParams();
		params.put("PHONE", phoneEdit.getText().toString().trim());
		// Build.BRAND reports the device maker as the phone type.
		params.put("PHONE_TYPE", Build.BRAND);
		params.put("SOFTWARE_TYPE", "YOUR_SOFTWARE_TYPE_ID");
		return params;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left:
			finish();
			break;
		case R.id.text_code:
			String phone = phoneEdit.getText().toString().trim();
			// The countdown starts before the request is sent; when registerType is neither "1"
			// nor "2" it still runs but no request is made.
			if (phone.length() == 11) {
				System.out.println("手机号："+phone);
				countDownTimer.start();
				if (registerType.equals("1")){
					sendCodeType1();
				}else if (registerType.equals("2")){
					sendCodeType2();
				}

			} else
				Toast.makeText(getApplicationContext(), "手机号输入有误",
						Toast.LENGTH_SHORT).show();
			break;
		case R.id.next_register:
			submitRegistration();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
        initStatusBar();
		loadingDialog = new LoadingDialog(this);
		// Read before initViews wires the click listeners, so registerType is set before any click
		// can use it; it is null when the extra is missing.
		registerType = getIntent().getStringExtra("Register");
		initViews();
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			// Stops a pending dismiss task from running after the activity is destroyed.
			timer.cancel();
		}
		super.onDestroy();
	}
}
