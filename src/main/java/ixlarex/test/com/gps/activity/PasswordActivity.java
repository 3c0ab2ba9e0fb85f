/*
 * Collects a new password twice, checks it locally, then posts it with the member id and the
 * stored phone to the save-user endpoint, with PasswordLoginCallback receiving the response.
 * Before posting it shows the loading dialog and schedules PasswordCancelTimerTask to run after 10
 * seconds. onDestroy cancels that timer. Touch dispatch hides the soft keyboard when a tap lands
 * outside the focused EditText.
 */
package ixlarex.test.com.gps.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.PasswordValidator;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.Timer;

import galralor.test.com.gps.R;

public class PasswordActivity extends BaseActivity implements View.OnClickListener {

/**
 * Despite its name, phoneEditText holds the first password entry: it is masked and its empty-check
 * message asks for the password. passwordEditText holds the confirmation and is the value that
 * gets validated and sent.
 */
EditText phoneEditText, passwordEditText; // 密码和确认密码
private CheckBox showPasswordCheckBox; // 显示密码checkbox
/**
 * Replaced on every submit and cancelled in onDestroy, so at most one timeout task is pending.
 */
Timer timer;
private ImageView backButton; // 返回
private TextView nextButton; // 下一步;
	LoadingDialog loadingDialog;

/**
 * Returns true only when v is an EditText and the touch lies outside its rectangle, measured in
 * window coordinates; a null or non-EditText focus returns false. The comparisons are strict, so
 * with left 20 and width 300, x = 20 or x = 320 counts as outside.
 */
private boolean shouldHideInput(View v, MotionEvent event) {
	if (v != null && (v instanceof EditText)) {
		int[] l =
		{
				0, 0
		};
		v.getLocationInWindow(l);
		int left = l[0], top = l[1], bottom = top + v.getHeight(), right =
			left + v.getWidth();
		if (event.getX() > left && event.getX() < right
			&& event.getY() > top && event.getY() < bottom) {
			// 点击的是输入框区域，保留点击EditText的事件
			return false;
		} else {
			return true;
		}
	}
	return false;
}

@Override
public boolean dispatchTouchEvent(MotionEvent event) {
	// Only ACTION_DOWN is checked, so each tap tests at most once; the event always reaches super,
	// so the tapped view still receives it.
	if (event.getAction() == MotionEvent.ACTION_DOWN) {
		View v = getCurrentFocus();
		// A true result implies v is a non-null EditText, so reading its window token here cannot
		// hit a null view.
		if (shouldHideInput(v, event)) {
			hideKeyboard(v.getWindowToken());
		}
	}
	return super.dispatchTouchEvent(event);
}

/**
 * 隐藏软键盘
 */
private void hideKeyboard(IBinder token) {
	// A null token, for a view not attached to a window, skips the call.
	if (token != null) {
		InputMethodManager im =
			(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		im.hideSoftInputFromWindow(token,
			InputMethodManager.HIDE_NOT_ALWAYS);
	}
}

@Override
public void onClick(View v) {
	switch (v.getId()) {
		case R.id.title_left: // 返回
			finish();
			break;
		case R.id.next_password: // 下一步;
			submitPassword();
			break;
	}
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	if (android.os.Build.VERSION.SDK_INT >= 19) {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}
	setContentView(R.layout.activitu_password);
	loadingDialog = new LoadingDialog(this);
	initViews();

}

@Override
protected void onDestroy() {
	// Cancelling discards the pending timeout task so it cannot run after the activity is gone.
	if (timer != null) {
		timer.cancel();
		timer = null;
	}
	super.onDestroy();
}

/**
 * 对控件初始化监听
 */
private void initViews() {
	backButton = (ImageView) findViewById(R.id.title_left); // 返回
	backButton.setOnClickListener(this);

	nextButton = (TextView) findViewById(R.id.next_password); // 下一步
	nextButton.setOnClickListener(this);

	phoneEditText = (EditText) findViewById(R.id.user_number);
	passwordEditText = (EditText) findViewById(R.id.user_password); // 密码
	showPasswordCheckBox = (CheckBox) findViewById(R.id.display_password); // 显示密码按钮
	// Both entry fields start masked; showPasswordCheckBox changes go to
	// PasswordVisibilityCheckListener.
	passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
	phoneEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
	showPasswordCheckBox.setOnCheckedChangeListener(new PasswordVisibilityCheckListener(this));
}

/*
 * 创建密码
 */
private void submitPassword() {
	// 密码为空
	if (TextUtils.isEmpty(phoneEditText.getText().toString().trim())) {
		ToastUtil.show(this, "请填写密码");
		return;
	}

	// 确认密码为空
	if (TextUtils.isEmpty(passwordEditText.getText().toString().trim())) {
		ToastUtil.show(this,"请确认密码");
		return;
	}
	// 密码不符合规范
	if (!PasswordValidator.isValid(passwordEditText.getText().toString())) {
		ToastUtil.show(this,"密码不符合规范");
		return;
	}
	// Rejects a length of 16 or more, so the first field may hold at most 15 characters, spaces
	// included.
	if (phoneEditText.length() > 16 || phoneEditText.length() == 16) {
		ToastUtil.show(this,"账号得小于16个字符");
		return;
	}

	// 确认密码不对
	if (!phoneEditText.getText().toString().trim().equals(passwordEditText.getText().toString().trim())) {
		ToastUtil.show(this,"密码不一致");
		return;
	}
	final int TIMEOUT_TIME = 10000; // 设置超时时间 10s

	// The dialog is shown before the timer starts and the request is sent, so both the timeout and
	// the callback find it open.
	loadingDialog.show(this, "", true, null);
	// Cancelling any earlier timer keeps a second tap from leaving two timeout tasks pending.
	if (timer != null)
		timer.cancel();
	timer = new Timer();
	timer.schedule(new PasswordCancelTimerTask(this), TIMEOUT_TIME);
	requestResetPassword();

}

private void requestResetPassword() {
	AsyncHttpClient httpClient = new AsyncHttpClient();
	RequestParams params = buildResetParams();

	httpClient.post(ApiUrls.saveUserUrl, params, new PasswordLoginCallback(this));
}

public RequestParams buildResetParams() {
	// Falls back to an empty string when no "phone" preference is stored.
	String usernamePrefs = PrefsHelper.getInstance().getString("phone", "");

	RequestParams params = new RequestParams();
	params.put("MEMBER_ID", MyApplication.memberId);
	params.put("USER_NAME", usernamePrefs);
	// The trimmed confirmation field is the value sent.
	params.put("PASSWORD", passwordEditText.getText().toString().trim());
	return params;
}
}
