/*
 * Settings screen for the device. onCreate shows the stored device name, or 我的电动车 when none is
 * stored, and ties four switches to boolean preferences. Most rows start another activity. The
 * name row uses startActivityForResult so that onActivityResult can show the new name. The exit
 * row asks for confirmation, and loadSettings posts the member id to ApiUrls.editSessionUrl with
 * LogoutCallback3 handling the reply.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.PreferenceStore;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.shake_ToggleButton_setting)
    ToggleButton mShakeToggleButtonSetting;
    @Bind(R.id.voice_prompt)
    ToggleButton mVoicePrompt;
    @Bind(R.id.Speeding)
    ToggleButton mSpeeding;
    @Bind(R.id.Powerfailure)
    ToggleButton mPowerfailure;
    @Bind(R.id.device_name)
    TextView mdeviceName;
    @Bind(R.id.Security_setting)
    RelativeLayout Security_setting;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        initStatusBar();
        mTitle.setText("设置");
        String deviceNmae = PreferenceStore.getInstance().getString("DEVICE_NAME","");
        if(deviceNmae != null && !deviceNmae.equals("")){
            mdeviceName.setText(deviceNmae);
        }else{
            mdeviceName.setText("我的电动车");
        }
        // Each switch shows its stored setting (on until set) and stores each change.
        String[] keys = {"mShakeToggleButtonSetting", "voice_prompt", "Speeding", "Powerfailure"};
        ToggleButton[] switches = {mShakeToggleButtonSetting, mVoicePrompt, mSpeeding, mPowerfailure};
        for (int i = 0; i < keys.length; i++) {
            // The checked state is restored before the listener is attached, so loading the stored
            // value does not trigger SettingSwitchListener and write it back. Keys and switches
            // are matched by array index.
            switches[i].setChecked(PreferenceStore.getInstance().getBoolean(keys[i], true));
            switches[i].setOnCheckedChangeListener(new SettingSwitchListener(keys[i]));
        }

    }

    @OnClick(R.id.title_left)
    void left() {
        finish();
    }


    @OnClick(R.id.Security_setting)
    void Security_setting(){
        startActivity(new Intent(SettingActivity.this, SecuritySettingActivity.class));
    }


    /**
     * Sends only MEMBER_ID, taken from the static MyApplication.memberId, and logs it.
     */
    private RequestParams buildUserParams() {

        RequestParams params = new RequestParams();
        params.put("MEMBER_ID",MyApplication.memberId);
        Log.e("测试接口参数：", " "+MyApplication.memberId);
        return params;
    }

    final void loadSettings() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(ApiUrls.editSessionUrl, buildUserParams(), new LogoutCallback3(this));
    }



    /**
     * Only builds and shows the dialog. What confirming does is decided in
     * SettingExitConfirmListener.
     */
    @OnClick(R.id.exit_login)
    void exitlogin(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("是否退出");
        builder.setPositiveButton("确定", new SettingExitConfirmListener(this));
        builder.setNegativeButton("取消", new SettingExitCancelListener(this));
        builder.show();
    }

    @OnClick(R.id.relative_phone)
    void relativephone() {
        Intent intent = new Intent(SettingActivity.this, VerifyPhoneActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.relative)
    void relative() {
        Intent intent = new Intent(SettingActivity.this, ModifynameActivity.class);
        intent.putExtra("name",mdeviceName.getText().toString());
        // Passes the current label as the name extra. Request code 0x001 routes the reply to the
        // matching case in onActivityResult.
        startActivityForResult(intent, 0x001);
    }

    @OnClick(R.id.modify)
    void relative1() {
        System.out.println("点击了");
        Intent intent = new Intent(SettingActivity.this, ModifyPasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.newsset)
    void newsset() {
        Intent intent = new Intent(SettingActivity.this, NewsSetActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rechargerecord)
    void rechargerecord() {
        Intent intent = new Intent(SettingActivity.this, OrderListActivity.class);
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 0x001:
                // Both codes must be 0x001, so a cancelled or any other result leaves the label as
                // it was. The data intent is read only on this path.
                if(requestCode== 0x001 && resultCode== 0X001){
                    String name = data.getStringExtra("modifyname");
                    mdeviceName.setText(name);
                }
                break;
        }
        // super runs for every request code, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
