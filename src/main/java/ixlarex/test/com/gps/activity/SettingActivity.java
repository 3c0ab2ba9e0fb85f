/*
 * Runs the settings screen: it shows the device name, restores four on/off preferences, and sends
 * taps to screens for renaming, password change, emergency contact, message settings and order
 * records. Renaming uses startActivityForResult with request code 1, and onActivityResult writes
 * the returned name back into the label. Logout goes through a confirm dialog whose listeners
 * receive this activity. requestSettings posts the member id to the session endpoint, and
 * SettingLogoutCallback handles the reply.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.PrefsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class SettingActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.phone_Emergency_mode_relative)
    TextView mdeviceName;
    @Bind(R.id.phone_shutdown_mode_relative)
    ToggleButton mShakeToggleButtonSetting;
    @Bind(R.id.deleteAll)
    ToggleButton mVoicePrompt;
    @Bind(R.id.phone_shutdown_mode_CheckBox)
    ToggleButton mSpeeding;
    @Bind(R.id.phone_shutdown_mode_image)
    ToggleButton mPowerfailure;
    @Bind(R.id.device_name)
    RelativeLayout Security_setting;

    /**
     * Sends only the member id and logs it.
     */
    private RequestParams buildMemberParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        Log.e("测试接口参数：", " " + MyApplication.memberId);
        return params;
    }

    final void requestSettings() {
        AsyncHttpClient mAsyncHttpClient = new AsyncHttpClient();
        RequestParams params = buildMemberParams();
        String url = ApiUrls.editSessionUrl;
        mAsyncHttpClient.post(url, params, new SettingLogoutCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1:
                // Result code 1 is the value the rename screen must return, not RESULT_OK (-1).
                // data is read without a null check, so that result must carry an Intent with
                // "modifyname".
                if (requestCode == 1 && resultCode == 1) {
                    String name = data.getStringExtra("modifyname");
                    mdeviceName.setText(name);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //设备名
    @OnClick(R.id.device_name)
    void Security_setting() {
    }

    // 点击左侧的箭头
    @OnClick(R.id.title_left)
    void left() {
        finish();
    }

    // 点击修改名字
    @OnClick(R.id.relative)
    void relative() {
        Intent intent= new Intent(SettingActivity.this, ModifynameActivity.class);
        // The current label goes along so the rename screen can start from it; the reply comes
        // back through onActivityResult with request code 1.
        intent.putExtra("name", mdeviceName.getText().toString()); // 设备名称
        startActivityForResult(intent, 1);

    }

    // 点击修改密码
    @OnClick(R.id.line1)
    void relative1() {
        System.out.println("点击了");
        Intent intent= new Intent(SettingActivity.this, ModifyPasswordActivity.class);
        startActivity(intent);
    }

    //紧急联系人
    @OnClick(R.id.phone_Emergency_mode_image)
    void relativephone() {
        Intent intent= new Intent(SettingActivity.this, VerifyPhoneActivity.class);
        startActivity(intent);
    }

    //消息设置
    @OnClick(R.id.relative_phone)
    void newsset() {

        Intent intent= new Intent(SettingActivity.this, NewsSetActivity.class);
        startActivity(intent);
    }

    //充值记录
    @OnClick(R.id.desc)
    void rechargerecord() {

        Intent intent= new Intent(SettingActivity.this, OrderListActivity.class);
        startActivity(intent);
    }


    //退出登录
    @OnClick(R.id.shake_ToggleButton_setting)
    void exitlogin() {
        AlertDialog.Builder builder=new AlertDialog.Builder( this );
        builder.setTitle("温馨提示");
        builder.setMessage("是否退出");
        builder.setPositiveButton( "确定", new SettingLogoutConfirmListener(this));
        builder.setNegativeButton("取消", new SettingLogoutCancelListener(this));
        builder.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The layout is set before ButterKnife.bind so that every bound view can be found.
        setContentView(R.layout.activity_segmentquery);
        ButterKnife.bind(this);
        mTitle.setText("设置");
        // An empty stored name, which is also the default when none is saved, falls back to a
        // fixed label.
        String deviceName=PrefsHelper.getInstance().getString("DEVICE_NAME","");
        if (deviceName != null&& !deviceName.equals("")) {
            mdeviceName.setText(deviceName);
        }else {
            mdeviceName.setText("我的电动车");//设备名称
        }
        // Each switch shows its stored setting (on until set) and stores each change.
        String[] keys = {"mShakeToggleButtonSetting", "voice_prompt", "Speeding", "Powerfailure"};
        // keys[i] belongs to switches[i], so both arrays must keep the same order and length.
        ToggleButton[] switches = {mShakeToggleButtonSetting, mVoicePrompt, mSpeeding, mPowerfailure};
        for (int i = 0; i < keys.length; i++) {
            // The stored value is applied before the listener is attached, so restoring it does
            // not fire the listener and write it back.
            switches[i].setChecked(PrefsHelper.getInstance().getBoolean(keys[i], true));
            switches[i].setOnCheckedChangeListener(new SettingSwitchListener(keys[i]));
        }

    }

}
