/*
 * Rebinds the account to a new phone number through an SMS code. code() checks that the number is
 * 11 characters, posts it to request an SMS and starts the countdown. next() shows a loading
 * dialog, arms a ten-second one-shot Timer task and posts the number and code for checking.
 * requestPhoneCheck and requestMemberInfo are package-level so callbacks built with this activity
 * can call them. Touches outside the focused EditText hide the soft keyboard.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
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
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.SmsCountDownTimer;
import galralor.test.com.gps.utils.ToastUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class ChangePhoneActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.chax)
    ImageView mchax;
    @Bind(R.id.edit_phone)
    EditText mEditPhone;
    @Bind(R.id.edit_code)
    EditText mEdieCode;
    @Bind(R.id.code)
    TextView mCode;
    Timer timer;
    SmsCountDownTimer countDownTimer;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initStatusBar();
        loadingDialog = new LoadingDialog(this);
        mTitle.setText("更换绑定手机");
        // Created once and reused: each valid code() tap calls start on this same instance.
        countDownTimer = new SmsCountDownTimer(60000, 1000, mCode);
        mEditPhone.addTextChangedListener(new PhoneTextWatcher(this));
    }

    @OnClick(R.id.title_left)
    void titleLeft() {
        this.finish();
    }

    @OnClick(R.id.code)
    void code() {
        // The check counts raw characters only. " 1234567890" has 11 and passes, but
        // buildCodeParams trims it to 10 before sending.
        if(mEditPhone.getText().toString().length() == 11) {
            requestVerificationCode();
            // The countdown starts as soon as the request is posted, whatever the server replies.
            countDownTimer.start();
        }else {
            ToastUtils.show(this,"手机号输入有误");
        }
    }

    @OnClick(R.id.next)
    void next() {
        // Nothing is checked before posting: an empty phone or code is still sent.
        loadingDialog.show(ChangePhoneActivity.this, "", true, null);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The task runs once, 10000 ms later, on the Timer thread. Tapping next again cancels the
        // pending task and schedules a new one.
        timer.schedule(new ChangePhoneCodeTimerTask(ChangePhoneActivity.this), 10 * 1000);
        requestBindPhone();
    }

    @OnClick(R.id.chax)
    void delete() {
        mEditPhone.setText("");
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the pending one-shot task from running after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void hideSoftKeyboard(IBinder binder) {
        // A null token means there is nothing to hide, so the call is skipped.
        if (binder != null) {
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true only when view is a non-null EditText and the touch falls outside its
     * window-space box; null or any other view gives false. The comparisons are strict, so a touch
     * exactly on an edge counts as outside: a field at left 40 and width 600 has right 640, and x
     * = 640 is outside.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent motionEvent) {
        boolean istouchOutside = false;
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            int start = 0;
            view.getLocationInWindow(location);
            int left = location[start];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (motionEvent.getX() > left && motionEvent.getX() < right
                    && motionEvent.getY() > top && motionEvent.getY() < bottom) {
                return istouchOutside = false;
            } else {
                return istouchOutside = true;
            }
        } else {
            return istouchOutside = false;
        }
    }

    // Hides the keyboard when a touch lands outside the focused text field.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the moves and the lift of the same gesture do not hide
        // the keyboard again.
        if (event.getAction() == event.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isTouchOutsideEditText(v, event)) {
                // v is non-null here, because isTouchOutsideEditText returns true only for a
                // non-null EditText.
                hideSoftKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Uses lowercase keys, unlike buildCheckParams; type is always "gps".
     */
    public RequestParams buildCodeParams() {
        RequestParams params = new RequestParams();
        params.put("phone", mEditPhone.getText().toString().trim());
        params.put("type", "gps");
        return params;
    }

    /**
     * Both the phone and the code are trimmed, so spaces typed around them are not sent.
     */
    public RequestParams buildBindParams() {
        RequestParams params = new RequestParams();
        params.put("phone", mEditPhone.getText().toString().trim());
        params.put("check", mEdieCode.getText().toString().trim());
        return params;
    }

    /**
     * Sent to editPhoneUrl by requestPhoneCheck, pairing the new phone with the logged-in member
     * and session.
     */
    public RequestParams buildCheckParams() {
        RequestParams params = new RequestParams();
        params.put("PHONE", mEditPhone.getText().toString().trim());
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        return params;
    }

    private void requestVerificationCode() {
        new AsyncHttpClient().post(ApiUrls.sendSmsUrl, buildCodeParams(), new VerifyCodeSendCallback(ChangePhoneActivity.this));
    }

    private void requestBindPhone() {
        new AsyncHttpClient().post(ApiUrls.checkSmsUrl, buildBindParams(), new VerifyCodeCallback(ChangePhoneActivity.this));
    }

    final void requestPhoneCheck() {
        new AsyncHttpClient().post(ApiUrls.editPhoneUrl, buildCheckParams(), new BindPhoneCallback(ChangePhoneActivity.this));
    }

    private RequestParams buildMemberParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        // Logs the member id before it is sent.
        Log.e("测试接口参数：", " " + MyApplication.memberId);
        return params;
    }

    final void requestMemberInfo() {
        // Posts only the member id; LogoutCallback2 handles the reply.
        new AsyncHttpClient().post(ApiUrls.editSessionUrl, buildMemberParams(), new LogoutCallback2(ChangePhoneActivity.this));
    }
}
