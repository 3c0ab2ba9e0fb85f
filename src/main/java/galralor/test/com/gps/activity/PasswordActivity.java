/*
 * Lets a user set a new password by typing it twice into two masked EditTexts, userNumber and
 * userPassword. The next button runs submitPasswordForm, which stops at the first failing check
 * with a toast. Once every check passes, it shows the loading dialog, starts a fresh ten-second
 * Timer task and posts the password to the server. The Timer field is shared between submissions
 * and onDestroy, which cancels it. dispatchTouchEvent hides the soft keyboard when a touch lands
 * outside the focused EditText.
 */
package galralor.test.com.gps.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.PasswordValidator;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

public class PasswordActivity extends BaseActivity implements View.OnClickListener {

	private ImageView titleLeftImage;
	private TextView nextPassword;
	private CheckBox displayPassword;

	EditText userNumber;
	EditText userPassword;

	private void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Compares the touch's x and y with the view's rectangle from getLocationInWindow. Because the
	 * tests are strict, a touch exactly on an edge counts as outside. Returns false for a null or
	 * non-EditText view, so the keyboard is then left alone.
	 */
	private boolean isOutsideEditText(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			v.getLocationInWindow(leftTop);
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int left = leftTop[0];
			int right = left + v.getWidth();
			return !(event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom);
		}

		return false;
	}

	private void initViews() {
		titleLeftImage = (ImageView) findViewById(R.id.title_left);
		titleLeftImage.setOnClickListener(this);
		nextPassword = (TextView) findViewById(R.id.next_password);
		nextPassword.setOnClickListener(this);
		userNumber = (EditText) findViewById(R.id.user_number);
		userPassword = (EditText) findViewById(R.id.user_password);
		displayPassword = (CheckBox) findViewById(R.id.display_password);
		
		userPassword.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
		userNumber.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
		displayPassword
				.setOnCheckedChangeListener(new PasswordVisibilityListener3(this));
	}

	private void requestPasswordReset() {
		AsyncHttpClient mClient = new AsyncHttpClient();
		RequestParams params = this.buildRequestParams();
		mClient.post(ApiUrls.saveUserUrl, params, new PasswordSubmitCallback(this));
	}

	/**
	 * Checks run in this order: userNumber empty, userPassword empty, userPassword rejected by
	 * PasswordValidator, userNumber longer than 16 characters, then the trimmed values differ.
	 * Only userPassword goes to the validator; the final equality test covers userNumber apart
	 * from surrounding whitespace.
	 */
	private void submitPasswordForm() {
		if (TextUtils.isEmpty(userNumber.getText().toString().trim())) {
			ToastUtils.show(this, "请填写密码");
		}else if (TextUtils.isEmpty(userPassword.getText().toString().trim())) {
			ToastUtils.show(this, "请确认密码");
		}else if (!PasswordValidator.isValid(userPassword.getText().toString())) {
			ToastUtils.show(this, "密码不符合规范");
		}else if(userNumber.length() > 16){
			ToastUtils.show(this,"账号得小于16个字符");
		}else if(!userNumber.getText().toString().trim().equals(userPassword.getText().toString().trim())){
			ToastUtils.show(this,"密码不一致");
		} else {
			loadingDialog.show(this, "", true, null);
			// Cancels a timer left from an earlier submission so only one timeout task is pending.
			// A cancelled Timer cannot schedule again, hence the new instance.
			if (timer != null)
				timer.cancel();
			timer = new Timer();
			timer.schedule(new PasswordTimeoutTask2(PasswordActivity.this), 1000 * 10);
			PasswordActivity.this.requestPasswordReset();
		}
	}

	Timer timer;
	LoadingDialog loadingDialog;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is examined; every event is still passed to super so the views receive
		// it.
		if (ev.getAction() != MotionEvent.ACTION_DOWN)
			return super.dispatchTouchEvent(ev);

		View v = getCurrentFocus();

		if (isOutsideEditText(v, ev))
			hideKeyboard(v.getWindowToken());

		return super.dispatchTouchEvent(ev);
	}

	public RequestParams buildRequestParams() {
		
		// The account comes from the stored "phone" preference, or is empty if absent. The
		// password sent is the trimmed userPassword text.
		String account = PreferenceStore.getInstance().getString("phone", "");
		
		RequestParams params = new RequestParams();
		params.put("MEMBER_ID", MyApplication.memberId);
		params.put("USER_NAME", account);
		params.put("PASSWORD", userPassword.getText().toString().trim());
		return params;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left: {
			finish();
		}
			break;
		case R.id.next_password: {
			submitPasswordForm();
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setContentView(R.layout.activitu_password);
		initStatusBar();
		loadingDialog = new LoadingDialog(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Stops a pending timeout task so it does not run after the activity is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
}
