/*
 * Changes the phone number bound to the account: the user types a number, requests an SMS code,
 * then submits the number and code for checking. code() posts the SMS request and starts the
 * countdown button. next() shows a loading dialog, starts a 10-second ChangePhoneCountdownTask
 * timer and posts the verification, whose reply goes to ChangePhoneVerifyCodeCallback.
 * checkPhoneBinding and requestUnbind post to further endpoints using MyApplication's member and
 * session ids. A touch outside a focused EditText hides the soft keyboard.
 */
package ixlarex.test.com.gps.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.SmsCountDownButton;
import ixlarex.test.com.gps.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.Timer;

import galralor.test.com.gps.R;

public class ChangePhoneActivity extends BaseActivity {

    @Bind(R.id.edit_phone)
    EditText mEditPhone;
    @Bind(R.id.edit_code)
    EditText mEdieCode;
    @Bind(R.id.code)
    TextView mCode;
    @Bind(R.id.chax)
    ImageView mchax;
    @Bind(R.id.title)
    TextView mTitle;

    /**
     * Created in onCreate with 60000, 1000 and the mCode view; code() calls start() on it only
     * after an 11-character number.
     */
    SmsCountDownButton countDownButton;

    Timer resendTimer;

    LoadingDialog loadingDialog;

    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies strictly outside
     * its window rectangle. A null or non-EditText view gives false, so the caller never reads a
     * token from a null view. Example: an EditText at left 40 and top 200, 600 wide and 100 high,
     * gives right 640 and bottom 300. A touch at (50, 250) is inside and returns false, while (50,
     * 350) returns true. A touch exactly on an edge counts as outside.
     */
    private boolean isOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // click eidtext
                return false;
            } else {
                // click others
                return true;
            }
        }
        return false;
    }

        /**
     * 发起获取验证码网络请求
     */
    private void requestSmsCode() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = buildSmsParams();
        httpClient.post(ApiUrls.sendSmsUrl, params,new RegisterSendCodeCallback(this));
    }

    /**
     * 发起验证并提交电话号码网络请求
     */
    private void submitPhoneChange() {
        AsyncHttpClient httpClient = new AsyncHttpClient();

        RequestParams params = buildVerifyParams();
        httpClient.post(ApiUrls.checkSmsUrl, params,new ChangePhoneVerifyCodeCallback(this));
    }

    /**
     * Sends the new PHONE with MEMBER_ID and SESSION_ID, using upper-case keys, unlike the
     * lower-case keys of the SMS requests.
     */
    final void checkPhoneBinding() {
        AsyncHttpClient httpClient = new AsyncHttpClient();

        RequestParams params = buildBindParams();
        httpClient.post(ApiUrls.editPhoneUrl, params,new ChangePhoneBindCallback(this));
    }

    private RequestParams buildMemberParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID",MyApplication.memberId);
        Log.e("测试接口参数：", " "+MyApplication.memberId);
        return params;
    }

    final void requestUnbind() {
        AsyncHttpClient httpClient = new AsyncHttpClient();

        RequestParams params = buildMemberParams();
        httpClient.post(ApiUrls.editSessionUrl, params,new LogoutResponseHandler(this));
    }

    @OnClick(R.id.code)
    void code() {
        // The length check counts raw characters, spaces included, while buildSmsParams trims the
        // number before sending. Any length other than 11 only shows a toast and sends nothing.
        if (mEditPhone.getText().toString().length() == 11 ){
            requestSmsCode();
            //开始倒计时
            countDownButton.start();
        }else{
            ToastUtil.show(this,"手机号输入有误");
        }
    }

    //点击删除
    @OnClick(R.id.chax)
    void delete() {
        mEditPhone.setText("");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, and the event is always passed on to super afterwards, so
        // hiding the keyboard never swallows the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sends the trimmed phone with the fixed type "gps". buildVerifyParams reads mEditPhone again
     * at send time, so editing the number after requesting a code changes the number that is
     * verified.
     */
    public RequestParams buildSmsParams() {
        RequestParams params = new RequestParams();
        params.put("phone",mEditPhone.getText().toString().trim());
        params.put("type","gps");
        return params;
    }

    public RequestParams buildVerifyParams() {
        RequestParams params = new RequestParams();
        params.put("phone", mEditPhone.getText().toString().trim());
        params.put("check", mEdieCode.getText().toString().trim());

        return params;
    }

    public RequestParams buildBindParams() {
        RequestParams params = new RequestParams();
        params.put("PHONE", mEditPhone.getText().toString().trim());
        params.put("MEMBER_ID",MyApplication.memberId);
        params.put("SESSION_ID",MyApplication.sessionId);

        return params;
    }

    //下一步
    @OnClick(R.id.next)
    void next() {
        loadingDialog.show(this,"",true,null);
        // Any pending timeout is cancelled and a fresh Timer is created, since a cancelled Timer
        // cannot schedule again. The 10000 ms ChangePhoneCountdownTask starts before the request
        // is posted.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = new Timer();
        resendTimer.schedule(new ChangePhoneCountdownTask(this), 10000);
        submitPhoneChange();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this);

        mTitle.setText("更换绑定手机");
        countDownButton = new SmsCountDownButton(60000,1000,mCode);
        // The watcher receives this activity and is attached after binding, once mEditPhone is no
        // longer null.
        mEditPhone.addTextChangedListener(new PhoneInputWatcher(this));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending ChangePhoneCountdownTask from running after the activity is
        // destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.title_left)
    void titleLeft() {
        finish();
    }
}
