/*
 * Lets the user enter a new password and submit it, together with the phone number saved in
 * preferences, to the forgot-password URL. A click on the submit view checks that the field is not
 * blank and that PasswordValidator accepts it, then shows a loading dialog, starts a ten-second
 * timer task and posts the request; ResetPasswordCallback handles the reply. A check box switches
 * the field between masked and plain text, and a touch outside the focused input hides the soft
 * keyboard. The timer is cancelled and dropped when the activity is destroyed.
 */
package ixlarex.test.com.gps.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.PasswordValidator;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import java.util.Timer;

import galralor.test.com.gps.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 设置新密码
 */
public class NewPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the one pending timeout; onClick cancels any earlier timer before scheduling a new
     * one, and onDestroy cancels it.
     */
    Timer timer;
    LoadingDialog progressDialog;
    private TextView titleView, submitView;
    private ImageView backView;
    private CheckBox showPasswordBox;
    EditText passwordInput;

    private void hideKeyboard(IBinder windowToken) {
        if (windowToken != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(NewPasswordActivity.this.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            manager.hideSoftInputFromWindow(windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Returns true only when the view is an EditText and the touch falls outside its box; any
     * other view, or null, gives false.
     */
    private boolean isTouchOutsideView(View view, MotionEvent ev) {
        if (view != null && view instanceof EditText) {
            boolean res = false;
            int coordinates[] = {0, 0};
            // Window coordinates of the view's top-left corner, compared with the event's x and y
            // below.
            view.getLocationInWindow(coordinates);
            int left = coordinates[0];
            int top = coordinates[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Bounds are strict: for left 20 and width 100, x from 21 to 119 counts as inside,
            // while 20 or 120 counts as outside.
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top
                    && ev.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                res = false;
            } else {
                // 点击EditText的外部
                res = true;
            }
            return res;
        } else {
            return false;
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("设置新密码");
        backView = (ImageView) findViewById(R.id.title_left);
        backView.setOnClickListener(this);
        passwordInput = (EditText) findViewById(R.id.liner_gps);
        submitView = (TextView) findViewById(R.id.signal_gsm);
        showPasswordBox = (CheckBox) findViewById(R.id.geocoding_address);
        submitView.setOnClickListener(this);
        // The field starts masked until the box is checked.
        passwordInput.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        // 切换密码是否可见
        showPasswordBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            passwordInput
                                    .setTransformationMethod(HideReturnsTransformationMethod
                                            .getInstance());
                        } else {
                            passwordInput
                                    .setTransformationMethod(PasswordTransformationMethod
                                            .getInstance());
                        }
                        // 光标移到末尾
                        CharSequence text = passwordInput.getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                });

    }
    //---------------------------------------------------------------------------------------------网络请求

    private void requestChangePassword() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.forgetPassUrl, buildPasswordParams(), new ResetPasswordCallback(this));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so this runs once per gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // 点击输入框外部时隐藏软键盘
            if (isTouchOutsideView(v, ev)) {
                // v is non-null here, because isTouchOutsideView returns false for null.
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event always goes on to super, so the tapped view still receives it.
        return super.dispatchTouchEvent(ev);
    }


    public RequestParams buildPasswordParams() {
        // Falls back to an empty phone when none is stored.
        String phone = PrefsHelper.getInstance().getString("phone", "");
        RequestParams params = new RequestParams();
        // The password is sent with leading and trailing spaces trimmed off.
        params.put("PASSWORD", passwordInput.getText().toString().trim());
        params.put("PHONE", phone);
        System.out.println("PHONE  " + phone);
        return params;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.signal_gsm:
                // Blankness is tested on the trimmed text, while PasswordValidator sees the
                // untrimmed text.
                if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
                    ToastUtil.show(this, "请输入新密码");
                } else if (!PasswordValidator.isValid(passwordInput.getText().toString())) {
                    ToastUtil.show(this, "密码不符合规范");
                } else {
                    progressDialog.show(NewPasswordActivity.this, "", true, null);
                    // Cancelling the earlier timer means repeated taps leave only one timeout
                    // pending.
                    if (timer != null)
                        timer.cancel();
                    timer = new Timer();
                    // CancelTimerTask2 runs on the timer's own thread after 10000 ms, ten seconds,
                    // unless the timer is cancelled first.
                    timer.schedule(new CancelTimerTask2(this), 10000);
                    requestChangePassword();
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_navicustom);

        progressDialog = new LoadingDialog(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the pending task from running after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
