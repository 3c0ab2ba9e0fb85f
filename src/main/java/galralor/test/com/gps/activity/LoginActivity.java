/*
 * Handles manual login. attemptLogin checks that both inputs are non-blank, shows a loading
 * dialog, arms a one-shot LoginTimeoutTask for 10 seconds, and posts the trimmed credentials to
 * ApiUrls.loginUrl with a LoginResponseHandler built from this activity. Building those parameters
 * also saves the credentials in PreferenceStore, where ImeiListActivity.autoLogin reads them. IMEI
 * and mileage requests follow the same build-then-post pattern. The screen also hides the keyboard
 * on taps outside the focused EditText and needs two back presses within 2 seconds to exit.
 */
package galralor.test.com.gps.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class LoginActivity extends BaseActivity implements OnClickListener {

    //是否在前台
    public static boolean isForeground = false;
    private TextView loginButton;
    private TextView registerButton;
    private TextView forgetPasswordView;
    private EditText userNameInput;
    private EditText passwordInput;
    String pendingValue;
    String pendingText;
    Timer timeoutTimer;
    LoadingDialog progressDialog;

    /**
     * IMEI 号集合
     */
    Set<String> imeiSet;

    /**
     * IMEI 操作
     */
    StringBuffer imeiBuffer = new StringBuffer();

    String currentImei;
    String joinedImei;

    /**
     * IMEI 号集合
     */
    ArrayList<String> imeis = new ArrayList<String>();

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at zero
     * makes the first press always show it.
     */
    private long lastBackPressTime = 0;


    //隐藏键盘
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with a forced show request.
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    //判断触摸点是否在输入框之外
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Defaults to false, so a null focus or a focused view that is not an EditText never
        // counts as outside.
        boolean is = false;
        if (v != null && (v instanceof EditText)) {

            int[] leftTop = {0, 0}; //左上角的位置
            //get the position in window
            v.getLocationInWindow(leftTop);
            int left = leftTop[0],
                    top = leftTop[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Edges count as outside because the comparisons are strict. For a field at left 100
            // with width 200, X 100 or 300 is outside, while X 150 is inside.
            if (event.getX() > left
                    && event.getX() < right
                    && event.getY() > top
                    && event.getY() < bottom) {
                // touch on the editText
                is = false;
            } else {
                // touch outside the editText
                is = true;
            }
        }
        return is;
    }

    /*检测车辆是否有设置参数：发送车辆 IMEI*/
    void submitImei(String myImei) {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        // buildImeiParams stores the IMEI in MyApplication and preferences before the post is
        // made.
        RequestParams params = buildImeiParams(myImei);
        httpClient.post(ApiUrls.checkVehicleUrl, params, new CarSettingCheckHandler(this));
    }

    //初始化
    private void initViews() {
        loginButton = (TextView) findViewById(R.id.login);
        loginButton.setOnClickListener(this);
        registerButton = (TextView) findViewById(R.id.register);
        registerButton.setOnClickListener(this);
        forgetPasswordView = (TextView) findViewById(R.id.forgetpassword);
        forgetPasswordView.setOnClickListener(this);
        userNameInput = (EditText) findViewById(R.id.user_name);
        passwordInput = (EditText) findViewById(R.id.user_password);
    }

    //登陆提示方案
    private void attemptLogin() {

        // Input made only of spaces is empty after trim, so "  " is rejected with the user-name
        // hint.
        if (TextUtils.isEmpty(userNameInput.getText().toString().trim())) {
            ToastUtils.show(this, "请输入用户名");
            return;
        }

        if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
            ToastUtils.show(this, "请输入密码");
            return;
        }
        progressDialog = new LoadingDialog(this);
        progressDialog.show(this, "正在登陆", true, null);
        // Cancels a previous attempt's timer so repeated taps leave at most one pending timeout
        // task.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new LoginTimeoutTask(this), 10000);
        requestLogin();
    }


    //账户密码登陆
    private void requestLogin() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = buildLoginParams();
        httpClient.post(ApiUrls.loginUrl, params, new LoginResponseHandler(this));
    }

    //获取当天行程信息
    final void requestTodayMileage() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = buildMileageParams();
        httpClient.post(ApiUrls.todayDistanceUrl, params, new TodayMileageHandler(this));
    }

    //获取车辆设备 IMEI 参数，并存到静态变量中
    public RequestParams buildImeiParams(String myImei) {
        RequestParams params = new RequestParams();
        params.put("IMEI", myImei);
        MyApplication.imei = myImei;
        PreferenceStore.getInstance().putString("imei", myImei);
        System.out.println("是否存在车辆设置参数： IMEI  " + MyApplication.imei);

        return params;
    }

    //触摸隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            // isTouchOutsideEditText returns true only for a non-null EditText, so v is non-null
            // when getWindowToken is called.
            if (isTouchOutsideEditText(v, ev)) {

                hideKeyboard(v.getWindowToken());

            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    //获取登录参数，并记住账号密码
    public RequestParams buildLoginParams() {
        RequestParams params = new RequestParams();
        params.put("PASSWORD", passwordInput.getText().toString().trim());
        params.put("LOGINNAME", userNameInput.getText().toString().trim());
        // Saved trimmed under the keys ImeiListActivity.buildLoginParams reads, so the next
        // automatic login reuses these values.
        PreferenceStore.getInstance().putString("PASSWORD", passwordInput.getText().toString().trim());

        PreferenceStore.getInstance().putString("LOGINNAME", userNameInput.getText().toString().trim());
        return params;
    }

    //获取轨迹参数
    public RequestParams buildMileageParams() {
        RequestParams params = new RequestParams();
        params.put("memberId", MyApplication.memberId);
        // Clears the field buffer first, so each call joins only the current imeis. For ["A","B"],
        // joinedImei is "A" after the first pass and "A,B" after the second.
        imeiBuffer.setLength(0);
        for (int i = 0; i < imeis.size(); i++) {
            currentImei = imeis.get(i);
            //把 imeis 拼接成逗号分隔的字符串
            imeiBuffer.append(currentImei.toString()).append(",");
            joinedImei = imeiBuffer.substring(0, imeiBuffer.length() - 1);
        }
        params.put("imei", joinedImei.toString());
        params.put("sessionId", MyApplication.sessionId);
        System.out.println("今日里程归0接口" + joinedImei.toString());
        return params;
    }

    @Override
    protected void initStatusBar() {

        //Android版本是否大于21
        if (Build.VERSION.SDK_INT >= 21) {

            // setSystemUiVisibility replaces the whole flag set rather than adding to it.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        } else if (Build.VERSION.SDK_INT >= 19)//Android版本是否大于19
        {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;

        } else {

            Toast.makeText(this, "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show();

        }
        // Runs after the branches above, so on API 23 and later the visibility becomes
        // LAYOUT_FULLSCREEN with LIGHT_STATUS_BAR. The LAYOUT_STABLE bit set in the API 21 branch
        // is dropped.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //登陆按钮Button
            case R.id.login:

                attemptLogin();
                // Runs after attemptLogin returns, whether or not validation passed, and stores
                // the untrimmed user name, unlike LOGINNAME.
                PreferenceStore.getInstance().putString("phone", userNameInput.getText().toString());

                break;
            case R.id.register:
                Intent intent1 = new Intent(LoginActivity.this, RegisterActivity.class);
                // Register and forget password both open RegisterActivity; only the "Register"
                // extra differs, "1" here and "2" below.
                intent1.putExtra("Register", "1");
                startActivity(intent1);


                break;
            case R.id.forgetpassword:
                Intent intent2 = new Intent(LoginActivity.this, RegisterActivity.class);
                intent2.putExtra("Register", "2");
                startActivity(intent2);

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Overwrites the stored memberId and NewList with empty strings each time this screen is
        // created.
        PreferenceStore.getInstance().putString("memberId", "");
        PreferenceStore.getInstance().putString("NewList", "");
        initViews();
        imeiSet = new LinkedHashSet<>();

        //关闭消息推送
        JPushInterface.stopPush(LoginActivity.this);
        initStatusBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            long curtime = System.currentTimeMillis();


            // Example: a press at 10,000 ms shows the hint. A second press at 11,500 ms is 1,500
            // ms later, not over 2,000, so the screen finishes and the process exits.
            if ((curtime - lastBackPressTime) > 2000) {

                Toast.makeText(LoginActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();

                lastBackPressTime = System.currentTimeMillis();

            } else {

                finish();

                // System.exit ends the whole process, not just this screen.
                System.exit(1);

            }

        } else {

            return super.onKeyDown(keyCode, event);

        }

        // Returning true consumes the back key-down, so the default back handling does not also
        // run.
        return true;

    }

    @Override
    protected void onPause() {
        // A static flag that other classes can read to tell whether this screen is between
        // onResume and onPause.
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (timeoutTimer != null) {
            // Cancels a pending login timeout so it cannot run after the activity is gone.
            timeoutTimer.cancel();
        }
        super.onDestroy();
    }
}
