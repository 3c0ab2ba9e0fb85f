/*
 * Screen for checking a bound phone number: the user types an 11-character number, requests an SMS
 * code and submits both to the server. code() posts the phone to the send endpoint and starts a
 * 60-second countdown on the code button. next() validates the inputs, shows a loading dialog,
 * arms a 10-second timeout task and posts phone and code to the check endpoint; separate callback
 * classes receive the responses and this activity. A touch outside the focused EditText hides the
 * soft keyboard.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.SmsCountDownTimer;
import galralor.test.com.gps.utils.ToastUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class VerifyPhoneActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;//标题
    @Bind(R.id.delete)
    ImageView mDelete;//删除
    @Bind(R.id.edit_phone)
    EditText mEditPhone;//手机
    @Bind(R.id.edit_code)
    EditText mEditCode;//验证码
    @Bind(R.id.code)
    TextView mCode;//验证码

    LoadingDialog progressDialog;//进度条

    /**
     * Holds the pending timeout; next() cancels any previous Timer before scheduling, and
     * onDestroy cancels it so no timeout task runs after the activity is gone.
     */
    Timer timer;
    /**
     * Built in onCreate over mCode with 60 000 ms total and 1 000 ms ticks; code() starts it on
     * every valid request.
     */
    SmsCountDownTimer countDownTimer;

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 点击空白处输入法收起
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent motionEvent) {
        boolean onFlag = false;
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            if (motionEvent.getX() > left
                    && motionEvent.getX() < right
                    && motionEvent.getY() > top
                    && motionEvent.getY() < bottom) {
                onFlag = false;
            } else {
                onFlag = true;
            }
        }
        return onFlag;
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        // A new client is created per call; the outcome is handled by VerifyCodeSendCallback,
        // which is given this activity.
        new AsyncHttpClient().post(ApiUrls.forgetSendSmsUrl, buildSendCodeParams(), new VerifyCodeSendCallback(this));
    }

    /**
     * 提交验证码
     */
    private void submitVerifyCode() {
        new AsyncHttpClient().post(ApiUrls.checkUpUrl, buildVerifyParams(), new VerifyCodeCheckCallback(this));
    }

    /**
     * 点击验证码
     */
    @OnClick(R.id.code)
    void code() {
        //手机号须为11位
        if (mEditPhone.getText().toString().length() == 11) {
            //发送验证码并开始倒计时
            sendVerifyCode();
            // The countdown starts as soon as the request is sent, whatever the server later
            // answers.
            countDownTimer.start();
        } else {
            ToastUtils.show(this, "手机号输入有误");
        }
    }

    /**
     * 点击删除
     */
    @OnClick(R.id.delete)
    void delete() {
        mEditPhone.setText("");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent paramMotionEvent) {
        // Only ACTION_DOWN is inspected, and the event is always passed on to super, so hiding the
        // keyboard never consumes the touch.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View localView = getCurrentFocus();
            boolean onFlag = isTouchOutsideEditText(localView, paramMotionEvent);
            if (onFlag) {
                // localView is non-null here because the check returns true only for a non-null
                // EditText.
                hideKeyboard(localView.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(paramMotionEvent);
    }

    /**
     * 获取验证码参数
     */
    public RequestParams buildSendCodeParams() {
        RequestParams params = new RequestParams();
        params.put("phone", mEditPhone.getText().toString().trim());
        params.put("type", "gps");
        return params;
    }

    /**
     * 提交验证码参数
     */
    public RequestParams buildVerifyParams() {
        RequestParams params = new RequestParams();
        params.put("phone", mEditPhone.getText().toString().trim());
        params.put("check", mEditCode.getText().toString().trim());
        // Saves the untrimmed input under "phone", while the request carries trimmed values;
        // next() compares against this key.
        PreferenceStore.getInstance().putString("phone", mEditPhone.getText().toString());
        return params;
    }

    /**
     * 提交信息
     */
    @OnClick(R.id.next)
    void next() {
        // Checks run in order: empty phone, wrong length, empty code, then mismatch with the saved
        // phone; the first failure shows a toast and stops.
        if (TextUtils.isEmpty(mEditPhone.getText().toString().trim())) {
            ToastUtils.show(this, "请输入手机号");
            return;
        } else if (mEditPhone.getText().toString().length() != 11) {
            ToastUtils.show(this, "手机号输入有误");
            return;
        } else if (TextUtils.isEmpty(mEditCode.getText().toString().trim())) {
            ToastUtils.show(this, "请输入验证码");
            return;
        }
        // With nothing saved, the default "" can never equal an input that passed the 11-character
        // check, so submission is refused.
        if (!PreferenceStore.getInstance().getString("phone", "").equals(mEditPhone.getText().toString())) {
            ToastUtils.show(this, "手机号验证错误");
            return;
        }

        // The dialog shows before the request, and any earlier Timer is cancelled first, so
        // repeated taps leave at most one pending 10 000 ms VerifyTimeoutTask.
        progressDialog.show(this, "", true, null);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new VerifyTimeoutTask(this), 10000);

        submitVerifyCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        ButterKnife.bind(this);
        initStatusBar();
        mTitle.setText("验证绑定手机");
        progressDialog = new LoadingDialog(this);
        // Needs mCode already bound, so it must follow ButterKnife.bind.
        countDownTimer = new SmsCountDownTimer(60 * 1000, 1000, mCode);
        mEditPhone.addTextChangedListener(new PhoneNumberWatcher(this));
    }

    /**
     * 点击返回
     */
    @OnClick(R.id.title_left)
    void titleLeft() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
