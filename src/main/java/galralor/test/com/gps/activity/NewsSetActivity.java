/*
 * Settings screen for voice prompt, phone alarm, automatic fortification and voice choice.
 * onCreate binds the views, fills them from PreferenceStore and MyApplication flags in
 * refreshSettings, then asks the server for the member's notification state. The voice prompt
 * toggle only stores a local preference. The phone alarm and fortification toggles post to the
 * server, but only when MyApplication.isOwner is true; otherwise a dialog that cannot be cancelled
 * is shown. onRestart rereads only the voice label from Soundselection.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.PreferenceStore;

/**
 * 设置
 */
public class NewsSetActivity extends BaseActivity {

    @Bind(R.id.voice_prompt)
    ToggleButton mVoicePrompt;
    @Bind(R.id.phone_notification)
    ToggleButton mPhonenotification;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.automatic_fortification)
    ToggleButton mAutomaticfortification;
    @Bind(R.id.automatic_fortification_relative)
    RelativeLayout mAutomaticfortificationrelative;
    @Bind(R.id.Voice_relative)
    RelativeLayout mVoiceRelative;
    @Bind(R.id.voice_text)
    TextView voice_text;


    /**
     * OPEN_STATE is "1" when the toggle is on and "0" when it is off, as chosen in
     * phone_notification.
     */
    private RequestParams buildPhoneAlarmParams(String state) {  //电话报警
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("OPEN_STATE", state);
        Log.i("SettingActivity：", " 电话报警" + MyApplication.memberId + " " + state);
        return params;
    }


    private void requestPhoneAlarm(String state) {
        new AsyncHttpClient().post(ApiUrls.noticeEditUrl, buildPhoneAlarmParams(state), new NewsSetPhoneAlarmHandler(this));
    }


    private RequestParams buildMemberParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        Log.i("SettingActivity：", " 电话报警" + MyApplication.memberId + " ");
        return params;
    }


    private void requestMemberInfo() {
        // Sent once per onCreate; the reply goes to PhoneNotificationCallback, which gets this
        // activity.
        new AsyncHttpClient().post(ApiUrls.noticeStateUrl, buildMemberParams(), new PhoneNotificationCallback(this));
    }

    @OnClick(R.id.Voice_relative)
    void Voice_relative() {
        // Opens the voice choice screen; the label is reread in onRestart when this screen comes
        // back.
        Intent intent2 = new Intent(this, VoiceSettingActivity.class);
        startActivity(intent2);
    }

    @OnClick(R.id.automatic_fortification)
    void automatic_fortification() {
        if (MyApplication.isOwner) {
            // By the time the click handler runs, the toggle has already flipped, so isChecked is
            // the new state: on sends "0001", off sends "0000".
            if (mAutomaticfortification.isChecked()) {
                requestAutoFortify("0001");
            } else {
                requestAutoFortify("0000");
            }
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(NewsSetActivity.this);
            dialog.setTitle("温馨提示");
            dialog.setMessage("您不是该车车主，不具备该权限");
            dialog.setPositiveButton("知道了", new NewsSetAutoFortifyDialogListener(this));
            // The notice can be closed only by its button, not by back or by touching outside it.
            dialog.setCancelable(false);
            dialog.show();
        }
    }


    /**
     * These keys are camelCase, unlike the MEMBER_ID style of the other requests. The request also
     * carries the device imei, the session and a fixed start value.
     */
    public RequestParams buildAutoFortifyParams(String instruct) {
        RequestParams params = new RequestParams();
        params.put("memberId", MyApplication.memberId);
        params.put("imei", MyApplication.imei);
        params.put("start", "TRVBP11");
        params.put("sessionId", MyApplication.sessionId);
        params.put("instruct", instruct);
        System.out.println("自动设防 " + MyApplication.imei + "  " + MyApplication.memberId + "  " + instruct);
        return params;
    }

    void requestAutoFortify(String instruct) {
        new AsyncHttpClient().post(ApiUrls.instructMainUrl, buildAutoFortifyParams(instruct), new AutoGuardCallback(this));
    }


    void refreshSettings() {

        // 语音播报的状态
        if (PreferenceStore.getInstance().getBoolean("voice_prompt", true)) {
            mVoicePrompt.setChecked(true);
            mVoiceRelative.setVisibility(View.VISIBLE);
        } else {
            mVoicePrompt.setChecked(false);
            mVoiceRelative.setVisibility(View.GONE);
        }

        if (MyApplication.autoFortifyHidden) {
            mAutomaticfortificationrelative.setVisibility(View.GONE);
        } else {
            mAutomaticfortificationrelative.setVisibility(View.VISIBLE);
        }

        // MyApplication.autoFortifyEnabled overrides any stored value: it sets the toggle and is
        // copied into the automatic_fortification preference.
        if (MyApplication.autoFortifyEnabled) {
            mAutomaticfortification.setChecked(true);
            PreferenceStore.getInstance().putBoolean("automatic_fortification", true);

        } else {
            mAutomaticfortification.setChecked(false);
            PreferenceStore.getInstance().putBoolean("automatic_fortification", false);
        }

        // Only the exact value "1" shows 男声; any other value, including the default for a missing
        // key, shows 女声.
        if (PreferenceStore.getInstance().getString("Soundselection", "").equals("1")) {
            voice_text.setText("男声");
        } else {
            voice_text.setText("女声");
        }

    }

    @OnClick(R.id.title_left)
    void left() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsset);
        initStatusBar();
        ButterKnife.bind(this);

        mTitle.setText("消息设置");

        // 刷新设置
        refreshSettings();

        // 向服务器请求
        requestMemberInfo();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the voice label is refreshed here; the toggles keep whatever state they already
        // had.
        if (PreferenceStore.getInstance().getString("Soundselection", "").equals("1")) {
            voice_text.setText("男声");
        } else {
            voice_text.setText("女声");
        }
    }


    @OnClick(R.id.phone_notification)
    void phone_notification() {
        if (MyApplication.isOwner) {
            if (mPhonenotification.isChecked()) {
                requestPhoneAlarm("1");
            } else {
                requestPhoneAlarm("0");
            }
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(NewsSetActivity.this);
            dialog.setTitle("温馨提示");
            dialog.setMessage("您不是该车车主，不具备该权限");
            dialog.setPositiveButton("知道了", new NewsSetPhoneDialogListener(this));
            dialog.setCancelable(false);
            dialog.show();
        }
    }


    @OnClick(R.id.voice_prompt)
    void voice_prompt() {
        // Purely local: the choice is stored under voice_prompt for refreshSettings to read back,
        // and the voice row is shown or hidden to match. Nothing is sent to the server.
        if (mVoicePrompt.isChecked()) {
            mVoiceRelative.setVisibility(View.VISIBLE);
            // 展开
            PreferenceStore.getInstance().putBoolean("voice_prompt", true);
        } else {
            PreferenceStore.getInstance().putBoolean("voice_prompt", false);
            // 收起
            mVoiceRelative.setVisibility(View.GONE);
        }
    }

}
