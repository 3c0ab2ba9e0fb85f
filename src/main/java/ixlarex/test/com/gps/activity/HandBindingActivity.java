/*
 * Lets the user bind a device by typing or scanning its IMEI. The scan button opens
 * MipcaActivityCapture for request code 1, and onActivityResult copies a non-empty result into the
 * input. The submit view checks the input, shows the loading dialog with a 10-second timeout timer
 * and posts the IMEI with member and session ids to checkProductUrl, handing the response to
 * BindingCallback. Back navigation depends on the "carlist" extra: "1" simply finishes, anything
 * else asks for confirmation first. Touches outside a focused EditText hide the soft keyboard.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Timer;

import galralor.test.com.gps.R;

public class HandBindingActivity extends BaseActivity implements View.OnClickListener {
    String carName;
    private ImageView backButton;
    private ImageView scanButton;
    private TextView gridView;
    EditText imeiInput;
    LoadingDialog dialog;
    Handler handler = new CallDialogHandler(this);
    String carlistType;
    private TextView titleView;
    private TextView countryView;
    Timer timeoutTimer;
    Set<String> imeiSet;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, and super is always called afterwards, so the touch still
        // reaches its target whether or not the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds; null or non-EditText focus returns false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        boolean flag = false;
        if ((v != null) && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict comparisons make the edges count as outside. Example: an EditText at left 40,
            // top 300, 600 wide and 100 high spans x 40 to 640 and y 300 to 400; a touch at (100,
            // 350) keeps the keyboard, while (100, 450) hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 在编辑范围内，不处理
                flag = false;
            } else {
                // 不在编辑范围内，关闭输入法
                flag = true;
            }
        }
        return flag;
    }

    private void hideKeyboard(IBinder token) {
        // A null token, as a view not attached to a window returns, is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 判断车辆是否存在
     */
    void bindDevice(String imei) {
        // Posts only the IMEI to checkVehicleUrl with CarExistCallback; building the params also
        // stores the IMEI in preferences under "imei" before the request is sent.
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.checkVehicleUrl, buildImeiParams(imei), new CarExistCallback(this));
    }


    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("绑定设备");
        backButton = (ImageView) findViewById(R.id.title_left);
        backButton.setOnClickListener(this);

        imeiInput = (EditText) findViewById(R.id.design_menu_item_action_area);
        gridView = (TextView) findViewById(R.id.grid);
        gridView.setOnClickListener(this);

        scanButton = (ImageView) findViewById(R.id.progressBar);
        scanButton.setOnClickListener(this);

        countryView = (TextView) findViewById(R.id.country_lvcountry);
        countryView.setVisibility(View.VISIBLE);
        countryView.setText("");
        Drawable drawableRight = getResources().getDrawable(R.mipmap.news);
        countryView.setBackgroundDrawable(drawableRight);
        countryView.setOnClickListener(this);

        // A missing extra becomes "2", so the "1" checks in onClick and onKeyDown never meet null
        // and treat that case like any other non-"1" value.
        carlistType = getIntent().getStringExtra("carlist");
        if (carlistType == null) {
            carlistType = "2";
        }

    }

    private void submitBind() {
        AsyncHttpClient client = new AsyncHttpClient();
        // Parameters are built at call time, so the request carries whatever the input holds when
        // the submit click runs.
        client.post(ApiUrls.checkProductUrl, buildBindParams(), new BindingCallback(this));
    }

    private RequestParams buildMemberParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        Log.e("测试接口参数：", " " + MyApplication.memberId);
        return params;
    }

    final void loadBindInfo() {
        AsyncHttpClient client = new AsyncHttpClient();
        // Sends just the member id to editSessionUrl and hands the response to UnbindCallback.
        client.post(ApiUrls.editSessionUrl, buildMemberParams(), new UnbindCallback(this));
    }

    public RequestParams buildImeiParams(String imei) {
        RequestParams params = new RequestParams();
        params.put("IMEI", imei);
        // Stored as a side effect, whatever the outcome of the check that follows.
        PrefsHelper.getInstance().putString("imei", imei);
        System.out.println("是否存在车辆设置参数：" + " IMEI  " + MyApplication.imei);
        return params;
    }


    public RequestParams buildBindParams() {
        RequestParams params = new RequestParams();
        params.put("memberId", MyApplication.memberId);
        params.put("sessionId", MyApplication.sessionId);

        // The raw text is sent untrimmed; the submit click only rejects text that is blank after
        // trimming.
        params.put("imei", imeiInput.getText().toString());
        params.put("type", "bodyguard");
        System.out.println("绑定" + imeiInput.getText().toString() + "memberId  " + MyApplication.memberId);
        return params;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 扫描二维码/条码回传
            case 1:
                // Only a successful scan is handled; it expects an Intent whose extras hold a
                // "result" string, and an empty result leaves the input unchanged while still
                // being toasted.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Toast.makeText(getApplicationContext(), bundle.getString("result"), Toast.LENGTH_SHORT).show();
                    String result = bundle.getString("result");
                    if (!result.equals("")) {
                        imeiInput.setText(result);
                    }
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                // The same carlist rule as the back key: "1" closes the screen directly, other
                // values ask for confirmation through HandBindingRetryListener and
                // HandBindingCancelListener.
                if (carlistType.equals("1")) {
                    this.finish();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("是否返回到登录页");
                    builder.setPositiveButton("确定", new HandBindingRetryListener(this));
                    builder.setNegativeButton("取消", new HandBindingCancelListener(this));
                    builder.show();
                }

                break;
            case R.id.country_lvcountry:
                startActivity(new Intent(this, CommonProblemActivity.class));
                break;
            case R.id.grid:
                // 绑定设备功能
                if (TextUtils.isEmpty(imeiInput.getText().toString().trim())) {
                    ToastUtil.show(this, "请输入设备号");
                }
                // 弹出正在加载对话框
                else {
                    // The timeout timer is restarted on each submit so only the latest
                    // CancelLoadingTask2 is pending.
                    dialog.show(this, "", true, null);
                    if (timeoutTimer != null) {
                        timeoutTimer.cancel();
                    }
                    timeoutTimer = new Timer();
                    timeoutTimer.schedule(new CancelLoadingTask2(this), 10000);
                    submitBind();
                }
                break;
            case R.id.progressBar:// 二维码，条码右边图片
                Intent intent = new Intent();
                intent.setClass(HandBindingActivity.this, MipcaActivityCapture.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 1 routes the scan result to onActivityResult.
                startActivityForResult(intent, 1);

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
        setContentView(R.layout.fragment_multi_image);
        // Created here so the submit click always has a dialog to show.
        dialog = new LoadingDialog(this);
        // Insertion-ordered set that ignores duplicate entries.
        imeiSet = new LinkedHashSet<>();
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (carlistType.equals("1")) {
                    this.finish();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("是否返回到登录页");
                    builder.setPositiveButton("确定", new BackRetryListener(this));
                    builder.setNegativeButton("取消", new NoopClickListener(this));
                    builder.show();
                }
                // Back is consumed whichever branch runs, so the default back handling never
                // finishes the activity on its own.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (timeoutTimer != null) {
            // Stops a pending CancelLoadingTask2 from running after destruction.
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        super.onDestroy();
    }

}
