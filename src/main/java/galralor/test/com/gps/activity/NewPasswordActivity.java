/*
 * Lets the user set a new password for the phone number stored in PreferenceStore. The next button
 * checks that the input is non-empty and passes PasswordValidator, then shows the loading dialog,
 * schedules a ten-second PasswordTimeoutTask and posts PASSWORD and PHONE to forgetPassUrl, with
 * the reply going to PasswordSetResponseHandler. A touch outside the focused EditText hides the
 * soft keyboard. The timer is replaced on each submit and cancelled in onDestroy, so at most one
 * timeout is pending.
 */
package galralor.test.com.gps.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.PasswordValidator;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class NewPasswordActivity extends BaseActivity implements View.OnClickListener {

    private TextView title, nextButton;
    private ImageView backView;
    EditText passwordInput;
    private CheckBox showPasswordBox;
    LoadingDialog loadingDialog;
    /**
     * Holds the pending timeout; onClick cancels any earlier Timer before creating a new one.
     */
    Timer timer;

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * True only when v is an EditText and the touch falls outside its window bounds; a null or
     * non-EditText view gives false. Edges count as outside because the comparisons are strict:
     * for a field at left 100 and width 200, x = 100 and x = 300 are outside and x = 150 is
     * inside.
     */
    private boolean isOutsideEditText(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] ary = {0, 0};
            v.getLocationInWindow(ary);
            int left = ary[0];
            int top = ary[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if ((ev.getX() > left && ev.getX() < right) && (ev.getY() > top && ev.getY() < bottom)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    private void initViews() {
        title = (TextView) findViewById(R.id.title);
        title.setText("设置新密码");
        backView = (ImageView) findViewById(R.id.title_left);
        backView.setOnClickListener(this);
        passwordInput = (EditText) findViewById(R.id.new_password);
        nextButton = (TextView) findViewById(R.id.next_new_password);
        nextButton.setOnClickListener(this);
        showPasswordBox = (CheckBox) findViewById(R.id.sex);
        // The field starts masked; the checkbox listener switches visibility from here.
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        showPasswordBox.setOnCheckedChangeListener(new PasswordVisibilityListener2(this));

    }


    private void submitPassword() {
        new AsyncHttpClient().post(ApiUrls.forgetPassUrl, buildPasswordParams(), new PasswordSetResponseHandler(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a gesture hides the keyboard once at its start, and the
        // event is always passed on so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                // v cannot be null here, since isOutsideEditText returns false for null.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public RequestParams buildPasswordParams() {
        // If no "phone" preference is stored, an empty string is still sent as PHONE.
        String phone = PreferenceStore.getInstance().getString("phone", "");
        RequestParams request = new RequestParams();
        request.put("PASSWORD", passwordInput.getText().toString().trim());
        request.put("PHONE", phone);
        System.out.println("PHONE  " + phone);
        return request;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.next_new_password:
                // The empty check runs before the format check; each failure shows a toast and
                // breaks out before the dialog, timer or request.
                if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入新密码");
                    break;
                }
                if (!PasswordValidator.isValid(passwordInput.getText().toString())) {
                    ToastUtils.show(this, "密码不符合规范");
                    break;
                }
                loadingDialog.show(this, "", true, null);
                if (timer != null) {
                    timer.cancel();
                }
                // Timer runs PasswordTimeoutTask on its own background thread 10000 ms after this
                // call.
                timer = new Timer();
                timer.schedule(new PasswordTimeoutTask(this), 10000);
                submitPassword();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_newpassword);
        loadingDialog = new LoadingDialog(this);
        initViews();


    }

    @Override
    protected void onDestroy() {
        // Cancelling discards the scheduled timeout so it cannot fire after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }


}
