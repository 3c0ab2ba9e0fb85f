/*
 * Login screen that checks the typed user name and password, saves both to preferences, and posts
 * them to the login URL. While the request runs, a loading dialog shows and a LoginTimeoutTask is
 * scheduled for 10000 ms later. Views are looked up by hand in bindViews and all routed through
 * the single onClick, which handles login and two register variants. The class also builds the
 * IMEI check and mileage requests, whose responses go to handler classes that receive this
 * activity. Tapping outside the focused field hides the keyboard, and two back presses within two
 * seconds end the process.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Timer;

import galralor.test.com.gps.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 登陆页面 将账号密码发送到服务器
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static flag set true in onResume and false in onPause, so other code can test whether this
     * screen is in front without holding a reference to it.
     */
    public static boolean isForeground = false;
    Timer pollTimer;
    LoadingDialog loadingDialog;
    Set<String> imeiSet;
    String currentImei;
    String savedPhone, savedPassword;
    String imeiString;
    private TextView usernameIconView;   //登陆按钮
    private TextView loginButton;   //注册
    private TextView userNameView;
    private EditText usernameInput;     //从文本框读取用户名
    private EditText passwordInput;     //从文本框读取密码

    //保存所有IMEI的集合
    StringBuffer imeiBuffer = new StringBuffer();
    ArrayList<String> imeiItems = new ArrayList<String>();
    /**
     * Time in ms of the last back press that showed the exit toast. Zero means none yet, so the
     * first press always shows the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * 点击空白区域 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token is ignored, and no input method call is made.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 点击editText控件外部
     */
    private boolean isOutsideEditText(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            // The field's bounds are its window position plus its size. For example, a field at
            // (40, 300) sized 600 by 120 covers x from 40 to 640 and y from 300 to 420.
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            // The comparisons are strict, so a tap exactly on an edge counts as outside and hides
            // the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // A null or non-EditText focus is never treated as outside, so the keyboard is left as it
        // is.
        return false;
    }

    void submitImei(String IMEI) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildImeiParams(IMEI);
        client.post(ApiUrls.checkVehicleUrl, params,
                new CarSettingCheckHandler(this));
    }

    /**
     * 绑定View
     */
    private void bindViews() {
        // Ids and roles do not match their names. username_iamge triggers login, login opens
        // registration with Register=1, user_name opens it with Register=2, and the user name is
        // read from the EditText with id imageView.
        usernameIconView = (TextView) findViewById(R.id.username_iamge);
        usernameIconView.setOnClickListener(this);

        loginButton = (TextView) findViewById(R.id.login);
        loginButton.setOnClickListener(this);

        userNameView = (TextView) findViewById(R.id.user_name);
        userNameView.setOnClickListener(this);

        usernameInput = (EditText) findViewById(R.id.imageView);
        passwordInput = (EditText) findViewById(R.id.user_password);
    }

    /**
     * 登录前验证用户输入的信息
     */
    private void attemptLogin() {
        // Both inputs are trimmed, so whitespace-only entries count as empty. The user name is
        // checked first, so at most one toast is shown.
        String username = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            ToastUtil.showToast(LoginActivity.this, "请输入用户名");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(LoginActivity.this,"请输入密码");
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show(this, "正在登陆", true, null);
            // Cancelling any earlier timer leaves one LoginTimeoutTask pending. It runs once after
            // 10000 ms unless onDestroy cancels it first.
            if (pollTimer != null) pollTimer.cancel();
            pollTimer = new Timer();
            pollTimer.schedule(new LoginTimeoutTask(this), 10000);
            requestLogin();
        }
    }

    /**
     * 验证网络中输入的账号信息
     */
    private void requestLogin() {
        // Called only from attemptLogin, after both fields have passed the empty checks.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildLoginParams();
        client.post(ApiUrls.loginUrl, params, new LoginResponseHandler(this));
    }

    /**
     * 请求今日里程
     */
    final void requestMileage() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildMileageParams();
        client.post(ApiUrls.todayDistanceUrl, params, new DailyMileageHandler(this));
    }

    /**
     * Makes this IMEI the current one app-wide and stores it in preferences under imei.
     * InquiryActivity later reads it back from MyApplication.imei.
     */
    public RequestParams buildImeiParams(String imei) {
        RequestParams params = new RequestParams();
        params.put("IMEI", imei);
        MyApplication.imei = imei;
        PrefsHelper.getInstance().putString("imei", imei);
        System.out.println("是否存在车辆设置参数： IMEI  " + MyApplication.imei);

        return params;
    }

    /**
     * 当手指接触屏幕时
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is checked. The event is always passed on to super afterwards, so the
        // tap still reaches the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 将用户输入的账号密码发送到网络验证
     */
    public RequestParams buildLoginParams() {
        RequestParams params = new RequestParams();
        params.put("PASSWORD", passwordInput.getText().toString().trim());
        params.put("LOGINNAME", usernameInput.getText().toString().trim());
        //写入本地
        PrefsHelper.getInstance().putString("PASSWORD", passwordInput.getText().toString().trim());
        PrefsHelper.getInstance().putString("LOGINNAME", usernameInput.getText().toString().trim());
        return params;
    }

    /**
     * 将用户的一下信息发送到网络获取用户相关信息
     */
    public RequestParams buildMileageParams() {
        RequestParams params = new RequestParams();

        params.put("memberId", MyApplication.memberId);
        // Clearing the buffer makes each call start fresh. With items A and B the loop leaves
        // imeiString as "A,B", with substring cutting the trailing comma.
        imeiBuffer.setLength(0);

        for (int i = 0; i < imeiItems.size(); i++) {
            //丛表里面取出IMEI号
            currentImei = imeiItems.get(i);
            //以字符串的形式保存
            imeiBuffer.append(currentImei.toString()).append(",");
            //因为最后会天长而外的“，”逗号所以利用字串要出最后的逗号
            imeiString = imeiBuffer.substring(0, imeiBuffer.length() - 1);
        }
        params.put("imei", imeiString.toString());
        params.put("sessionId", MyApplication.sessionId);
        System.out.println("今日里程归0接口" + imeiString.toString());

        return params;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;

        switch (v.getId()) {
            case R.id.username_iamge:   //登陆点击事件
                // attemptLogin runs first. The raw, untrimmed user name is then stored under phone
                // whether or not validation passed.
                attemptLogin();
                PrefsHelper.getInstance().putString("phone", usernameInput.getText().toString());
                break;

            case R.id.user_name:
                intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.putExtra("Register", "2");
                startActivity(intent);
                break;

            case R.id.login:    //注册
                intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.putExtra("Register", "1");
                startActivity(intent);
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Every start of this screen blanks the stored memberId and NewList preference values.
        PrefsHelper.getInstance().putString("memberId", "");
        PrefsHelper.getInstance().putString("NewList", "");
        //绑定控件
        bindViews();
        imeiSet = new LinkedHashSet<String>();

         /*
        停止极光推送
         */
        JPushInterface.stopPush(LoginActivity.this);
    }

    /*
    设置返回事件判断是否销毁当前任务
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // A press more than 2000 ms after the last toast shows the toast again and restarts
            // the window. A press within 2000 ms finishes the activity and calls System.exit(1),
            // ending the whole process. For example, presses at 5000 and 6500 ms exit, while
            // presses at 5000 and 7500 ms only toast.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(LoginActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                this.finish();
                System.exit(1);
            }
            // Returning true consumes the back key-down, so the default back handling never runs
            // for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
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
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        super.onDestroy();
    }
}
