/*
 * Warning page for one pushed alarm. onCreate reads the alarm text and a JSON payload from the
 * intent, plays an alarm sound when the shake setting allows it, and picks the heading and image
 * from keywords in the text. Its buttons post the warning id to the edit-warning endpoint,
 * broadcast the warning type, or show a dialog asking whether to close all warning pages. A
 * receiver is registered in onCreate and unregistered in onDestroy, and the volume and Home keys
 * stop the sound.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.SoundPlayer;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import galralor.test.com.gps.R;

public class WarningActivity extends BaseActivity {

    @Bind(R.id.pay_tpye_textview)
    TextView mMessage;
    @Bind(R.id.pay_money_two)
    ImageView mImageWarning;
    @Bind(R.id.Girl_student_relative)
    TextView mSituation;
    /**
     * Alarm text from the "NAME" extra; its keywords choose the heading and image.
     */
    String situation;
    /**
     * Keyword matched in situation, sent as the "name" extra by ignore(); stays null when no
     * keyword matched.
     */
    String warningType;
    /**
     * Raw "warningId" extra, parsed in onCreate as a JSON object holding url, warningId and imei.
     */
    String warningId;
    /**
     * The "warningId" value inside that JSON, posted by details(); null if parsing failed before
     * it was read.
     */
    String warningUrlId;
    String url;
    String imei;
    /**
     * Obtained from SoundPlayer.getInstance in onCreate and set to null in onDestroy, so each user
     * checks it for null first.
     */
    SoundPlayer soundPlayer = null;

    /**
     * Request body for the edit-warning call: the member and session ids held statically in
     * MyApplication plus the given warning id.
     */
    private RequestParams buildParams(String warningId) {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("WARNING_ID", warningId);
        System.out.println("我要炸了 " + MyApplication.memberId + "  " + warningId);
        return params;
    }

    /**
     * Posts asynchronously; the WarningResponseCallback built with this activity handles the
     * reply.
     */
    private void postWarning(String warningId) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.editWarningUrl, buildParams(warningId), new WarningResponseCallback(this));
    }

    @OnClick(galralor.test.com.gps.R.id.Schoolboy_relative)
    void details() {
        // Sends warningUrlId, the id parsed from the JSON payload, not the raw warningId extra.
        postWarning(warningUrlId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older versions skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(galralor.test.com.gps.R.layout.activity_voice_setting);
        ButterKnife.bind(this);
        IntentFilter filter = createFilter();
        // Registered here and unregistered in onDestroy; the two must stay paired, since
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        registerReceiver(receiver, filter);
        soundPlayer = SoundPlayer.getInstance(appContext);

        situation = getIntent().getStringExtra("NAME");
        warningId = getIntent().getStringExtra("warningId");

        System.out.println("推送的消息3" + warningId);
        try {
            // The extra must be a JSON object with "url", "warningId" and "imei" keys read in that
            // order; a missing extra or key is caught, and the fields after the failure stay null.
            JSONObject jsonObject = new JSONObject(warningId);
            url = jsonObject.getString("url");
            warningUrlId = jsonObject.getString("warningId");
            imei = jsonObject.getString("imei");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //加载报警页面声音

        if (PrefsHelper.getInstance().getBoolean("mShakeToggleButtonSetting", true) && soundPlayer != null && soundPlayer.isReady()) {
            // The sound plays only if the "mShakeToggleButtonSetting" preference is on (default
            // true) and the player exists and reports ready.
            soundPlayer.play(R.raw.push_warning);
        }

        // The NAME extra must be present, since indexOf is called on it. Keywords are tried in
        // this order and the first match wins, so text containing both 震动 and 断电 takes the 震动
        // branch; with no match the views keep their layout defaults and warningType stays null.
        if (situation.indexOf("震动") > -1) {
            mMessage.setText("震动报警");
            mSituation.setText(situation);
            warningType = "震动";
            mImageWarning.setImageResource(R.mipmap.warning_shock);
        } else if (situation.indexOf("断电") > -1) {
            mMessage.setText("断电报警");
            mSituation.setText(situation);
            warningType = "断电";
            mImageWarning.setImageResource(R.mipmap.battery_pull_out);
        } else if (situation.indexOf("超速") > -1) {
            mMessage.setText("超速报警");
            mSituation.setText(situation);
            warningType = "超速";
            mImageWarning.setImageResource(R.mipmap.speeding);
        } else if (situation.indexOf("电门") > -1) {
            mMessage.setText("强开电门");
            mSituation.setText(situation);
            warningType = "电门";
            mImageWarning.setImageResource(R.mipmap.pic2x);
        } else if (situation.indexOf("紧急") > -1) {
            mMessage.setText("紧急情况");
            mSituation.setText(situation);
            warningType = "紧急";
            mImageWarning.setImageResource(R.mipmap.emergency_blue_not);
        }
    }

    @OnClick(galralor.test.com.gps.R.id.Schoolboy_fortification)
    void dismiss_iamge() {
        // Only asks for confirmation; the positive button's BroadcastDialogClickListener carries
        // out the action.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("温馨提示");
        dialogBuilder.setMessage("是否关闭所有报警消息页");
        dialogBuilder.setPositiveButton("确定", new BroadcastDialogClickListener(this));
        dialogBuilder.setNegativeButton("取消", new NoOpDialogClickListener(this));
        dialogBuilder.show();
    }

    @OnClick(galralor.test.com.gps.R.id.Girl_student_fortification)
    void ignore() {
        // Broadcasts ACTION_TYPE_WARNING with the matched keyword as "name"; this activity's own
        // filter includes that action, so its receiver gets the broadcast as well.
        Intent intent = new Intent();
        intent.putExtra("name", warningType);
        intent.setAction(BaseActivity.ACTION_TYPE_WARNING);
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and drops the player so later key presses find it null.
        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer = null;
        }
        unregisterReceiver(receiver);
    }

    private IntentFilter createFilter() {
        // Screen on and off, system dialog closing and the two BaseActivity warning actions all go
        // to the same receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(BaseActivity.ACTION_TYPE_WARNING);
        filter.addAction(BaseActivity.ACTION_ALL_WARNING);
        return filter;
    }

    /**
     * Created when the activity object is built, so it already exists when onCreate registers it.
     */
    private final BroadcastReceiver receiver = new ScreenStateReceiver(this);


    /**
     * 按下 Home 键或音量键时停止报警声音
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each of the three keys only stops the sound; the event is always passed on to super, so
        // these keys are not consumed here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP://声音键加
                if (soundPlayer != null) {
                    soundPlayer.stop();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN://声音键减
                if (soundPlayer != null) {
                    soundPlayer.stop();
                }
                break;
            case KeyEvent.KEYCODE_HOME:
                if (soundPlayer != null) {
                    soundPlayer.stop();
                }
                System.out.println("点击了");
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
