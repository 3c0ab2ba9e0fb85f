/*
 * Lighter base activity. While it exists, it listens for MyReceiver.PUSH_ACTION broadcasts through
 * a receiver registered in onCreate and removed in onDestroy. On each touch-down, it hides the
 * soft keyboard when the focused EditText was tapped outside its bounds. The static appContext is
 * set to the instance in onCreate.
 */
package ixlarex.test.com.gps.activity;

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

import ixlarex.test.com.gps.receiver.MyReceiver;

public class BaseMainActivity extends FragmentActivity {
    /**
     * Built at construction time with this activity. Because it is final, the same instance that
     * onCreate registers is the one onDestroy unregisters.
     */
    private final BroadcastReceiver stateReceiver = new BaseMainWarningReceiver(this);

    public static Context appContext;
    /**
     * Uses BaseActivity's class name, so ACTION_SPORT_STATE here equals
     * BaseActivity.ACTION_SPORT_STATE.
     */
    private static final String className = BaseActivity.class.getName();
    public static final String ACTION_SPORT_STATE = className + ".ACTION_SPORT_STATE";

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Uses the same strict window-rectangle test as BaseActivity: a focused view that is not an
     * EditText gives false, and a tap exactly on an edge counts as outside.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            }
            return true;
        }
        return false;
    }

    private IntentFilter createReceiverFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MyReceiver.PUSH_ACTION);//接收自定义的字符串事件
        return intentFilter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        // Registered with the context, not locally, so broadcasts with PUSH_ACTION from outside
        // this process can also arrive.
        registerReceiver(stateReceiver, createReceiverFilter());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(stateReceiver);
    }
}
