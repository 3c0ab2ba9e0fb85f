/*
 * Screen where the user confirms a bound phone number with an SMS code. The code button needs an
 * 11-character number; it posts a send request and starts a 60-second countdown on that button.
 * The next button checks both inputs and the stored "phone" preference, shows a loading dialog,
 * schedules a cancel task on a Timer and posts the code for checking. Touching outside the focused
 * input hides the soft keyboard. Server replies go to callback objects that are given this
 * activity.
 */
package ixlarex.test.com.gps.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.SmsCountDownButton;
import ixlarex.test.com.gps.utils.ToastUtil;
import ixlarex.test.com.gps.api.ApiUrls;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;

import galralor.test.com.gps.R;

public class VerifyPhoneActivity extends BaseActivity {

  @Bind(R.id.title)
  TextView mTitle;
  @Bind(R.id.delete)
  ImageView mDelete;
  @Bind(R.id.edit_phone)
  EditText mEditPhone;
  @Bind(R.id.edit_code)
  EditText mEditCode;
  @Bind(R.id.code)
  TextView mCode;

  LoadingDialog loadingDialog;

  /**
   * Holds the one pending cancel task: next() cancels any earlier timer before replacing it, and
   * onDestroy cancels it as well.
   */
  Timer countdownTimer;
  SmsCountDownButton codeCountdown;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    setContentView(R.layout.activity_binding_phone);
    ButterKnife.bind(this);
    mTitle.setText("验证绑定手机");


    loadingDialog = new LoadingDialog(this);

    // The total is 60000 ms with a tick every 1000 ms, so the countdown on mCode runs for 60
    // one-second steps.
    codeCountdown = new SmsCountDownButton(60000, 1000, mCode);

    mEditPhone.addTextChangedListener(new PhoneInputWatcher(this));
  }

  @OnClick(R.id.title_left)
  void titleLeft() {
    finish();
  }

  @OnClick(R.id.delete)
  void delete() {
    mEditPhone.setText("");
  }

  @OnClick(R.id.code)
  void code() {
    // The length is taken on the raw, untrimmed text, so a ten-digit number with a leading space
    // still counts as 11 characters. The countdown starts at once, whatever the send request later
    // returns.
    if (mEditPhone.getText().toString().length() == 11) {
      requestVerifyCode();
      codeCountdown.start();
    } else {
      ToastUtil.show(VerifyPhoneActivity.this, "手机号输入有误");
    }
  }

  @OnClick(R.id.next)
  void next() {
    // The checks run in order and stop at the first failure: an empty phone after trimming, a
    // length other than 11, an empty code, and then a typed number that differs from the one saved
    // under "phone". An unset preference reads as an empty string.
    if (TextUtils.isEmpty(mEditPhone.getText().toString().trim())) {
      ToastUtil.show(VerifyPhoneActivity.this, "请输入手机号");
    } else if (mEditPhone.getText().toString().length() != 11) {
      ToastUtil.show(VerifyPhoneActivity.this, "手机号输入有误");
    } else if (TextUtils.isEmpty(mEditCode.getText().toString().trim())) {
      ToastUtil.show(VerifyPhoneActivity.this, "请输入验证码");
    } else if (!PrefsHelper.getInstance().getString("phone", "").equals(mEditPhone.getText().toString())){
      ToastUtil.show(VerifyPhoneActivity.this, "手机号验证错误");
    }else {
      loadingDialog.show(this, "", true, null);
      if (countdownTimer != null) {
        countdownTimer.cancel();
      }
      countdownTimer = new Timer();
      // After 10000 ms (10 s), VerifyPhoneCancelTask runs on the Timer's own thread; cancelling
      // the old timer first keeps at most one such task pending.
      countdownTimer.schedule(new VerifyPhoneCancelTask(this), 10000);
      submitVerifyCode();
    }
  }

  /**
   * 触摸点是否落在当前获得焦点的输入框之外
   */
  private boolean isOutsideEditText(View paramView, MotionEvent paramMotionEvent) {
    if ((paramView != null) && ((paramView instanceof EditText))) {
      int[] location = new int[2];
      paramView.getLocationInWindow(location);
      int i = location[0];
      int j = location[1];
      int k = i + paramView.getWidth();
      int l = j + paramView.getHeight();
      float x = paramMotionEvent.getX();
      float y = paramMotionEvent.getY();
      // The bounds are strict, so a touch exactly on the border counts as outside. A null focus,
      // or a focused view that is not an EditText, returns false.
      if ((x > i) && (x < k) && (y > j) && (y < l)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent paramMotionEvent) {
    // Only ACTION_DOWN is examined, and the event is always passed on, so hiding the keyboard
    // never swallows the touch.
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      View paramView = getCurrentFocus();
      if (isOutsideEditText(paramView, paramMotionEvent)) {
        hideKeyboard(paramView.getWindowToken());
      }
    }
    return super.dispatchTouchEvent(paramMotionEvent);
  }

  private void hideKeyboard(IBinder paramIBinder) {
    if (paramIBinder != null) {
      InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      // 2 is the value of InputMethodManager.HIDE_NOT_ALWAYS.
      mInputMethodManager.hideSoftInputFromWindow(paramIBinder, 2);
    }
  }


  /**
   * 发送验证码
   */
  private void requestVerifyCode() {
    AsyncHttpClient httpClient = new AsyncHttpClient();
    httpClient.post(ApiUrls.forgetSendSmsUrl, buildCodeRequestParams(),
        new VerifyPhoneSendCallback(this));
  }

  public RequestParams buildCodeRequestParams() {
    RequestParams params = new RequestParams();
    params.put("phone", mEditPhone.getText().toString().trim());
    // The request carries the trimmed phone, while the length check in code() uses the raw text.
    params.put("type", "gps");
    return params;
  }

  /**
   * 校验验证码
   */
  private void submitVerifyCode() {
    AsyncHttpClient httpClient = new AsyncHttpClient();
    httpClient.post(ApiUrls.checkSmsUrl, buildVerifyRequestParams(),
        new VerifyPhoneCheckCallback(this));
  }

  public RequestParams buildVerifyRequestParams() {
    RequestParams params = new RequestParams();
    params.put("phone", mEditPhone.getText().toString().trim());
    params.put("check", mEditCode.getText().toString().trim());
    // As a side effect, the untrimmed number is saved under the same "phone" key that next()
    // compares against.
    PrefsHelper.getInstance().putString("phone", mEditPhone.getText().toString());
    return params;
  }

  @Override
  protected void onDestroy() {
    // Cancelling here keeps the pending cancel task from running after the activity is gone.
    if (countdownTimer != null) {
      countdownTimer.cancel();
    }
    super.onDestroy();
  }
}
