/*
 * Lighter base activity that hides the soft keyboard when a touch lands outside the focused
 * EditText. It also listens for MyReceiver.ACTION_PUSH_WARNING broadcasts from onCreate until
 * onDestroy. It sets the static context on creation only, not on resume.
 */
package galralor.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import galralor.test.com.gps.receiver.MyReceiver;

public class BaseMainActivity extends FragmentActivity {
	/**
	 * Built from BaseActivity's class name, so ACTION_SPORT_STATE here equals
	 * BaseActivity.ACTION_SPORT_STATE.
	 */
	private static final String TAG = BaseActivity.class.getName();
	public static final String ACTION_SPORT_STATE = TAG + ".ACTION_SPORT_STATE";
	public static Context context;

	/**
	 * 隐藏虚拟键盘
	 */
	private void hideKeyboard(IBinder binder) {
		if (binder != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);

		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isTouchOutsideEditText(v, ev)) {
				hideKeyboard(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 点击的是否EditText区域
	 */
	private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
		if (v != null && v instanceof EditText) {
			int[] leftTop = {0, 0};
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// Strict bounds: a touch exactly on an edge counts as outside and hides the keyboard.
			if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * 注册广播
	 */
	private final BroadcastReceiver receiver = new BaseMainActivityAlertReceiver(this);

	private IntentFilter createReceiverFilter() {
		IntentFilter intent = new IntentFilter();
		intent.addAction(MyReceiver.ACTION_PUSH_WARNING);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Registered with the global context receiver API, so onDestroy must unregister it to keep
		// the activity from being held after it is gone.
		registerReceiver(receiver, createReceiverFilter());
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

}
