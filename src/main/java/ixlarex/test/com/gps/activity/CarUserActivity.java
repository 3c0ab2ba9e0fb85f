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

import com.a.a.a.a_2;
import com.a.a.a.i;

import java.util.Timer;

import galralor.test.com.gps.R;

/**
 * Screen for one vehicle user, identified by the phone number passed in the intent; every request
 * it sends carries that number as PHONE.
 */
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

    String phone;
    String nickname;

    TextView nicknameInput;

    LoadingDialog loadingDialog;
    Timer timer;


    /**
     * Reads nicknameInput, which is only set once the nickname dialog has been inflated, so this
     * must not run before Modifiednickname.
     */
    private i buildNicknameParams() {
        i params = new i();
        params.a("MEMBER_ID", MyApplication.memberId);
        params.a("IMEI", MyApplication.imei);
        params.a("SESSION_ID", MyApplication.sessionId);
        params.a("NICKNAME", nicknameInput.getText().toString());
        params.a("PHONE", mPhoneNumber.getText().toString());
        Log.e("测试接口参数：", " " + MyApplication.memberId + " " + MyApplication.imei);
        return params;
    }

    /**
     * 发起网络请求修改车辆昵称
     */
    final void updateNickname() {
        a_2 httpClient = new a_2();
        i params = buildNicknameParams();
        httpClient.a(ApiUrls.editNickUrl, params, new CarUserModifyNicknameCallback(this));
    }

    /**
     * Shared by the transfer, delete and permission-query requests, which differ only in URL and
     * callback.
     */
    private i buildPhoneParams() {
        i params = new i();
        params.a("MEMBER_ID", MyApplication.memberId);
        params.a("IMEI", MyApplication.imei);
        params.a("SESSION_ID", MyApplication.sessionId);
        params.a("PHONE", mPhoneNumber.getText().toString());
        Log.e("测试接口参数：", " " + MyApplication.memberId + " " + MyApplication.imei);
        return params;
    }

    final void fetchUserDetail() {
        a_2 httpClient = new a_2();
        i params = buildPhoneParams();
        httpClient.a(ApiUrls.yieldUrl, params, new CarUserTransferOwnerCallback(this));
    }

    final void fetchCarStatus() {
        a_2 httpClient = new a_2();
        i params = buildPhoneParams();
        httpClient.a(ApiUrls.pushUrl, params, new CarUserDeleteCallback(this));
    }

    final void loadUserInfo() {
        a_2 httpClient = new a_2();
        i params = buildPhoneParams();
        httpClient.a(ApiUrls.checkPowerUrl, params, new CarUserPermissionQueryCallback(this));
    }

    /**
     * Each checkbox becomes a "1" or "0" flag, so the server always gets all six flags plus MUTE,
     * even for boxes left unchanged.
     */
    private i buildSettingsParams() {
        i params = new i();
        params.a("MEMBER_ID", MyApplication.memberId);
        params.a("IMEI", MyApplication.imei);
        params.a("SESSION_ID", MyApplication.sessionId);
        params.a("PHONE", mPhoneNumber.getText().toString());
        if (mStartOff.isChecked()) {
            params.a("BOOT", "1");
        } else {
            params.a("BOOT", "0");
        }
        if (mSeatLockOff.isChecked()) {
            params.a("SEAT", "1");
        } else {
            params.a("SEAT", "0");
        }
        //电门权限
        if (mElectricOff.isChecked()) {
            params.a("POWER", "1");
        } else {
            params.a("POWER", "0");
        }
        if (mUnlockOff.isChecked()) {
            params.a("PROTECT", "1");
        } else {
            params.a("PROTECT", "0");
        }
        //MUTE 固定为 1
        params.a("MUTE", "1");

        if (mLockaAdress.isChecked()) {
            params.a("LOCATION", "1");
        } else {
            params.a("LOCATION", "0");
        }
        if (mSeetrajectory.isChecked()) {
            params.a("TRAIL", "1");
        } else {
            params.a("TRAIL", "0");
        }
        Log.e("测试接口参数：", " " + MyApplication.memberId + " " + MyApplication.imei + "  " + mPhoneNumber.getText().toString());
        return params;
    }


    /**
     * 发起网络请求保存车辆设置权限
     */
    private void saveSettings() {
        a_2 httpClient = new a_2();
        i params = buildSettingsParams();
        httpClient.a(ApiUrls.editPowerUrl, params, new CarUserPermissionUpdateCallback(this));
    }


    @OnClick(R.id.Modified_nickname)
    void Modifiednickname() {
        // The input view is inflated again on every open, so nicknameInput always points at the
        // newest dialog's field.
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

    /**
     * Any older timer is cancelled first so that only one 10-second timeout task is pending per
     * save.
     */
    @OnClick(R.id.success)
    void success() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // CarUserTimeoutTask fires once after 10000 ms; the timer is scheduled before the request
        // goes out.
        timer.schedule(new CarUserTimeoutTask(CarUserActivity.this), 10000);
        saveSettings();
    }

    /**
     * Each permission checkbox only marks the save button as changed; nothing is sent until
     * success() is clicked.
     */
    @OnClick(R.id.start_off)
    void test1() {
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

        // The translucent status bar is applied only on KITKAT and later, where the flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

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
        // The loading dialog is shown before the permission query and is covered by the same
        // 10-second timeout as saving.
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
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

}
