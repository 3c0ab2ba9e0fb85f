/*
 * Displays one car user's nickname and phone number taken from the launching intent, and edits
 * that user's nickname and six permission check boxes through AsyncHttpClient POST requests. Every
 * request carries the member id, IMEI and session id held in MyApplication plus the phone shown in
 * mPhoneNumber, so that view's text decides which user is addressed. onCreate shows a loading
 * dialog, starts a 10-second CarUserTimeoutTask timer and requests the user's current data;
 * pressing success restarts that timer and posts the settings. Replies go to separate callback
 * objects that each receive this activity.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.CustomDialogBuilder;
import ixlarex.test.com.gps.ble.LoadingDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.Timer;

import galralor.test.com.gps.R;

public class CarUserActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.nickname)
    TextView mNickName;
    @Bind(R.id.phoneNumber)
    TextView mPhoneNumber;
    @Bind(R.id.country_lvcountry)
    TextView mTitleRight;
    @Bind(R.id.success)
    TextView mSuccess;
    @Bind(R.id.start_off)
    CheckBox mStartOff;
    @Bind(R.id.seatlockoff)
    CheckBox mSeatLockOff;
    @Bind(R.id.electricoff)
    CheckBox mElectricOff;
    @Bind(R.id.unlockoff)
    CheckBox mUnlockOff;
    @Bind(R.id.mlockaddress)
    CheckBox mLockaAdress;
    @Bind(R.id.seetrajectory)
    CheckBox mSeetrajectory;

    /**
     * Both are read from the intent extras in onCreate, and a missing extra leaves the value null.
     */
    String phone;
    String nickname;

    /**
     * Set only when Modifiednickname inflates the dialog, and buildNicknameParams reads it, so
     * updateNickname relies on that dialog having been opened first.
     */
    TextView nicknameInput;

    LoadingDialog loadingDialog;
    /**
     * Shared by onCreate and success. Each restart cancels the old Timer and creates a new one,
     * because a cancelled java.util.Timer cannot schedule further tasks.
     */
    Timer timer;


    /**
     * NICKNAME comes from the dialog input and PHONE from the displayed number, alongside the
     * three session fields from MyApplication.
     */
    private RequestParams buildNicknameParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("NICKNAME", nicknameInput.getText().toString());
        params.put("PHONE", mPhoneNumber.getText().toString());
        Log.e("测试接口参数：", " " + MyApplication.memberId + " " + MyApplication.imei);
        return params;
    }

    /**
     * 发起网络请求修改车辆昵称
     */
    final void updateNickname() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = buildNicknameParams();
        httpClient.post(ApiUrls.editNickUrl, params, new CarUserModifyNicknameCallback(this));
    }

    private RequestParams buildPhoneParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("PHONE", mPhoneNumber.getText().toString());
        Log.e("测试接口参数：", " " + MyApplication.memberId + " " + MyApplication.imei);
        return params;
    }

    /**
     * fetchUserDetail, fetchCarStatus and loadUserInfo all send the same buildPhoneParams body.
     * They differ only in the endpoint and in the callback object that receives the reply.
     */
    final void fetchUserDetail() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = buildPhoneParams();
        httpClient.post(ApiUrls.yieldUrl, params, new CarUserTransferOwnerCallback(this));
    }

    final void fetchCarStatus() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = buildPhoneParams();
        httpClient.post(ApiUrls.pushUrl, params, new CarUserDeleteCallback(this));
    }

    final void loadUserInfo() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = buildPhoneParams();
        httpClient.post(ApiUrls.checkPowerUrl, params, new CarUserPermissionQueryCallback(this));
    }

    /**
     * Each check box becomes the string "1" or "0". For example, with only mStartOff and
     * mSeetrajectory checked the body carries BOOT=1, SEAT=0, POWER=0, PROTECT=0, MUTE=1,
     * LOCATION=0, TRAIL=1.
     */
    private RequestParams buildSettingsParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("PHONE", mPhoneNumber.getText().toString());
        if (mStartOff.isChecked()) {
            params.put("BOOT", "1");
        } else {
            params.put("BOOT", "0");
        }
        if (mSeatLockOff.isChecked()) {
            params.put("SEAT", "1");
        } else {
            params.put("SEAT", "0");
        }
        //电门权限
        if (mElectricOff.isChecked()) {
            params.put("POWER", "1");
        } else {
            params.put("POWER", "0");
        }
        if (mUnlockOff.isChecked()) {
            params.put("PROTECT", "1");
        } else {
            params.put("PROTECT", "0");
        }
        //MUTE 固定为 1
        params.put("MUTE", "1");

        if (mLockaAdress.isChecked()) {
            params.put("LOCATION", "1");
        } else {
            params.put("LOCATION", "0");
        }
        if (mSeetrajectory.isChecked()) {
            params.put("TRAIL", "1");
        } else {
            params.put("TRAIL", "0");
        }
        Log.e("测试接口参数：", " " + MyApplication.memberId + " " + MyApplication.imei + "  " + mPhoneNumber.getText().toString());
        return params;
    }


    /**
     * 发起网络请求保存车辆设置权限
     */
    private void saveSettings() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = buildSettingsParams();
        httpClient.post(ApiUrls.editPowerUrl, params, new CarUserPermissionUpdateCallback(this));
    }


    @OnClick(R.id.Modified_nickname)
    void Modifiednickname() {
        // The dialog view is inflated without a parent. nicknameInput is reassigned on every call,
        // so it points at the input of the most recently opened dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_off_line, null);
        nicknameInput = (TextView) view.findViewById(R.id.design_menu_item_action_area);
        // setTitle is called twice on the builder, first with the title text and then with the
        // prompt text.
        new CustomDialogBuilder(this).setTitle("修改昵称").setView(view).setInitListener(new CarUserNoopViewListener(this))
                .setTitle("请输入").setConfirmListener(new CarUserNicknameSaveListener(this)).setCancelListener(new CarUserNoopViewPairListener(this)).setWidth(600).build().show();
    }

    //点击删除
    @OnClick(R.id.country_lvcountry)
    void TitleRight() {
        // The dialog only asks for confirmation. What happens on confirm or cancel is decided by
        // the two listener objects, both built with this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("是否删除该用户");
        builder.setNegativeButton("取消", new CarUserCancelDialogListener(this));
        builder.setPositiveButton("确定", new CarUserDialogTimeoutListener(this));
        builder.show();
    }


    //设置车主
    @OnClick(R.id.setCar)
    void setCar() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("是否设为车主");
        builder.setNegativeButton("取消", new CarUserNoopDialogListener(this));
        builder.setPositiveButton("确定", new CarUserSecondTimeoutListener(this));
        builder.show();
    }

    @OnClick(R.id.success)
    void success() {
        // The previous timeout is cancelled before the new one is scheduled, so only the newest
        // 10000 ms CarUserTimeoutTask stays pending while the save request is in flight.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new CarUserTimeoutTask(CarUserActivity.this), 10000);
        saveSettings();
    }

    @OnClick(R.id.start_off)
    void test1() {
        // Each permission check box click sets the save button's background to the
        // security_checked drawable. The six handlers are identical, and none of them sets the
        // background back.
        mSuccess.setBackgroundResource(R.drawable.security_checked);
    }

    @OnClick(R.id.seatlockoff)
    void test2() {
        mSuccess.setBackgroundResource(R.drawable.security_checked);
    }

    @OnClick(R.id.electricoff)
    void test3() {
        mSuccess.setBackgroundResource(R.drawable.security_checked);
    }

    @OnClick(R.id.unlockoff)
    void test4() {
        mSuccess.setBackgroundResource(R.drawable.security_checked);
    }

    @OnClick(R.id.mlockaddress)
    void test6() {
        mSuccess.setBackgroundResource(R.drawable.security_checked);
    }

    @OnClick(R.id.seetrajectory)
    void test7() {
        mSuccess.setBackgroundResource(R.drawable.security_checked);
    }

    @OnClick(R.id.title_left)
    void titleleft() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_TRANSLUCENT_STATUS exists from API 19 (KITKAT), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it; every bound field stays null until then.
        setContentView(R.layout.activity_car_user);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);

        mTitle.setText("用车人");
        phone = getIntent().getStringExtra("phone");
        nickname = getIntent().getStringExtra("nickname");
        mNickName.setText(nickname);
        mPhoneNumber.setText(phone);
        mTitleRight.setVisibility(View.VISIBLE);
        mTitleRight.setText("删除");
        // The loading dialog and the 10-second timer start before loadUserInfo posts, so the
        // timeout runs from before the request leaves.
        loadingDialog.show(this, "", true, null);

        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new CarUserTimeoutTask(this), 10000);
        loadUserInfo();
    }


    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending CarUserTimeoutTask from running after the activity is
        // destroyed. Resetting the field lets a later null check see that no timer exists.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

}
