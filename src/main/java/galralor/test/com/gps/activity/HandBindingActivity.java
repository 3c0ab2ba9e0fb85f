/*
 * Binds a device by IMEI, typed in or filled from a scan result. Tapping bind with a non-blank
 * IMEI shows a loading dialog, arms a 10-second BindTimeoutTask and posts memberId, sessionId, the
 * IMEI and a fixed type to checkProductUrl, with BindCallback handling the reply.
 * checkDeviceExists and loadMemberDevices post to other endpoints with BindRequestCallback and
 * MemberDevicesCallback. Leaving depends on carType: "1" finishes directly, anything else asks
 * first in a dialog. Touching outside a focused EditText hides the soft keyboard.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class HandBindingActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleView;
	private TextView bindButton;
	private TextView rightButton;
	private ImageView leftImage;
	private ImageView scanImage;
	EditText imeiEditText;
	Timer timeoutTimer;
	String carType;
	String deviceImei;
	LoadingDialog loadingDialog;
	Set<String> bindDevices;
	Handler handler = new BindHandler(this);

	private void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * Returns true only when v is an EditText and the touch lies strictly outside its window
	 * rectangle; null or other views give false, so the caller never uses a null view. Example:
	 * field at left 40, top 300, 600 wide, 100 high. A tap at (50, 350) is inside, while (50, 420)
	 * is outside because bottom is 400. A touch exactly on an edge counts as outside.
	 */
	private boolean isTouchOutsideEditText(View v, MotionEvent event) {
		boolean isOutside = false;
		if (v != null && (v instanceof EditText)) {	
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
				isOutside = false;
			} else {
				isOutside = true;
			}
		}
		return isOutside;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isTouchOutsideEditText(v, ev)) {
				hideKeyboard(v.getWindowToken());
			}
		}
		// The event is always passed on, so hiding the keyboard does not swallow the tap.
		return super.dispatchTouchEvent(ev);
	}	

	/**
	 * The IMEI is sent as typed, untrimmed; onClick trims only for its empty check.
	 */
	public RequestParams buildBindParams() {
		RequestParams params = new RequestParams();
		params.put("memberId", MyApplication.memberId);
		params.put("sessionId", MyApplication.sessionId);
		params.put("imei", imeiEditText.getText().toString());
		params.put("type", "bodyguard");
		System.out.println("绑定"+imeiEditText.getText().toString() +"memberId  "+MyApplication.memberId);
		return params;
	}

	void checkDeviceExists(final String imei) {
		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.post(ApiUrls.checkVehicleUrl,
				buildImeiParams(imei),
				new BindRequestCallback(HandBindingActivity.this));
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("绑定设备");

		leftImage = (ImageView) findViewById(R.id.title_left);

		leftImage.setOnClickListener(this);
		imeiEditText = (EditText) findViewById(R.id.edit_text);
		bindButton = (TextView) findViewById(R.id.bingding);
		bindButton.setOnClickListener(this);

		scanImage = (ImageView) findViewById(R.id.scanning);
		scanImage.setOnClickListener(this);

		rightButton = (TextView) findViewById(R.id.title_right);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("");
		rightButton.setBackgroundDrawable(getResources().getDrawable(
				R.mipmap.more));

		rightButton.setOnClickListener(this);

		// carType comes from the "carlist" extra and defaults to "2". Only "1" lets the user leave
		// without the confirmation dialog.
		carType = getIntent().getStringExtra("carlist");
		if (carType == null) {
			carType = "2";
		}
	}



	private void bindDevice() {
		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.post(ApiUrls.checkProductUrl,
				buildBindParams(), new BindCallback(this));
	}

	private RequestParams buildMemberParams() {
		RequestParams params = new RequestParams();
		params.put("MEMBER_ID", MyApplication.memberId);
		Log.e("测试接口参数：", " " + MyApplication.memberId);
		return params;
	}

	/**
	 * Posts only MEMBER_ID to editSessionUrl, with MemberDevicesCallback given this activity.
	 */
	final void loadMemberDevices() {
		new AsyncHttpClient().post(ApiUrls.editSessionUrl, buildMemberParams(), new MemberDevicesCallback(this));
	}

	/**
	 * Besides building the request, stores imei under the "imei" preference key, so each check
	 * persists the IMEI it was given.
	 */
	public RequestParams buildImeiParams(String imei) {
		RequestParams params = new RequestParams();
		params.put("IMEI", imei);
		PreferenceStore.getInstance().putString("imei",imei);
		System.out.println("是否存在车辆设置参数："+" IMEI  "+MyApplication.imei);
		return params;
	}
	
	/**
	 * Matched in onActivityResult to recognise the reply from the scan activity.
	 */
	private final static int SCANNIN_GREQUEST_CODE = 1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {

		case SCANNIN_GREQUEST_CODE:
			if (resultCode == RESULT_OK) {
				// Only a RESULT_OK scan is read. Its "result" extra is shown in a toast and, when
				// not empty, replaces the IMEI field text.
				Bundle bundle = data.getExtras();

				Toast.makeText(getApplicationContext(),
						bundle.getString("result"), Toast.LENGTH_SHORT).show();
				String result = bundle.getString("result");
				if (!result.equals("")) {
					imeiEditText.setText(result);
				}
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left:
			if (carType.equals("1")) {
				finish();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("温馨提示");
				builder.setMessage("是否返回到登录页");
				builder.setPositiveButton("确定", new BackToLoginConfirmListener(this));
				builder.setNegativeButton("取消", new BackToLoginCancelListener(this));
				builder.show();
			}
			break;

		case R.id.title_right:

			Intent intent = new Intent(HandBindingActivity.this,
					CommonProblemActivity.class);
			startActivity(intent);

			break;

		case R.id.scanning:
			Intent scanIntent = new Intent();
			scanIntent.setClass(HandBindingActivity.this,
					MipcaActivityCapture.class);
			scanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(scanIntent, SCANNIN_GREQUEST_CODE);
			break;

		case R.id.bingding:
			// Whitespace-only input is rejected with a toast, and no request or timer starts.
			if(TextUtils.isEmpty(imeiEditText.getText().toString().trim())){
				ToastUtils.show(HandBindingActivity.this, "请输入设备号");
			} else {
				loadingDialog.show(this, "", true, null);
				// The previous timer is cancelled first, so repeated taps leave at most one
				// pending BindTimeoutTask, due 10000 ms after the latest tap.
				if (timeoutTimer != null) {
					timeoutTimer.cancel();
				}
				timeoutTimer = new Timer();
				timeoutTimer.schedule(new BindTimeoutTask(this), 10000);
				bindDevice();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hand_binding);
		initStatusBar();

		loadingDialog = new LoadingDialog(this);
		bindDevices = new LinkedHashSet<>();
		

		initViews();
		
	}

	@Override
	protected void onDestroy() {
		// Cancelling here discards a pending BindTimeoutTask so it cannot run after the activity
		// is destroyed.
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// When the dialog is shown the event is consumed, so super does not finish the activity.
			if (carType.equals("1")) {
				finish();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("温馨提示");
				builder.setMessage("是否返回到登录页");
				builder.setPositiveButton("确定", new ExitConfirmListener2(this));
				builder.setNegativeButton("取消", new ExitCancelListener2(this));
				builder.show();
				return true;
			}
			break;
		}
		// For carType "1" the back event still reaches super after finish(); every other key goes
		// straight here.
		return super.onKeyDown(keyCode, event);
	}
}
