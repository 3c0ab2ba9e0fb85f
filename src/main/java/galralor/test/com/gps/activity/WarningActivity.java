/*
 * Alarm page opened for a pushed warning. onCreate reads the warning name and a JSON extra holding
 * url, warningId and imei. It plays an alert sound when a stored preference and the player allow,
 * then picks a title, text and icon by keywords in the name. The details button reports the
 * warning to the server, ignore broadcasts the warning type, and dismiss asks for confirmation. A
 * receiver registered in onCreate and released in onDestroy listens for screen and warning
 * broadcasts, and some keys stop the sound.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONObject;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.BroadcastActions;
import galralor.test.com.gps.utils.DataManager;
import galralor.test.com.gps.utils.PreferenceStore;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 报警
 */
public class WarningActivity extends BaseActivity {

    /**
     * Warning name from the "NAME" extra; its keywords choose the display in onCreate.
     */
    String situation;
    /**
     * Raw JSON from the "warningId" extra, parsed into url, warningId and imei.
     */
    String warningJson;
    String url;
    String warningId;
    String imei;
    /**
     * Keyword set by the matching branch in onCreate and sent by ignore(); it stays null if no
     * keyword matches.
     */
    String warningType;
    @Bind(R.id.image_warning)
    ImageView mImageWarning;
    @Bind(R.id.message)
    TextView mMessage;
    @Bind(R.id.situation)
    TextView mSituation;

    /**
     * Builds the form from the member and session ids held on MyApplication plus the given warning
     * id, which is null if the JSON extra failed to parse.
     */
    private RequestParams buildWarningParams(String warningId) {
        /**
         * 封装请求参数
         */
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("WARNING_ID", warningId);
        System.out.println("我要炸了 "+MyApplication.memberId+"   "+MyApplication.sessionId+"  "+warningId);
        return params;
    }
    private void reportWarning(String warningId) {
        /**
         * 发起请求
         */
        AsyncHttpClient httpClient = new AsyncHttpClient();
        // Posts asynchronously to editWarningUrl; the reply is handled by ReadStatusCallback2 with
        // this activity.
        httpClient.post(ApiUrls.editWarningUrl, buildWarningParams(warningId), new ReadStatusCallback2(this));
    }
    DataManager soundPlayer = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning);
        ButterKnife.bind(this);
        initStatusBar();
        // onDestroy unregisters this same instance, so the two calls must stay paired, because
        // unregistering a receiver that was never registered throws.
        registerReceiver(warningReceiver, buildIntentFilter());
        soundPlayer = DataManager.getInstance(context);
        situation = getIntent().getStringExtra("NAME");
        warningJson = getIntent().getStringExtra("warningId");
        System.out.println("推送的消息3" + warningJson);
        // A missing or malformed extra is only printed; fields read before the failing key keep
        // their values and the rest stay null.
        try {
            JSONObject json = new JSONObject(warningJson);
            url = json.getString("url");
            warningId = json.getString("warningId");
            imei = json.getString("imei");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sound plays only when the "mShakeToggleButtonSetting" preference is true (default true)
        // and DataManager reports sound enabled.
        if (PreferenceStore.getInstance().getBoolean("mShakeToggleButtonSetting", true)) {
            if (soundPlayer != null && soundPlayer.isSoundEnabled()) {
                soundPlayer.play(R.raw.push_warning);
            }
        }
        // Keywords are tried in order and the first match wins; a name containing both "断电" and
        // "超速" shows "断电报警". With no match the layout defaults stay.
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
            mImageWarning.setImageResource(R.mipmap.speed_alarm);
        } else if (situation.indexOf("电门") > -1) {
            mMessage.setText("强开电门");
            mSituation.setText(situation);
            warningType = "电门";
            mImageWarning.setImageResource(R.mipmap.open_the_switch_red);
        } else if (situation.indexOf("紧急") > -1) {
            mMessage.setText("紧急情况");
            mSituation.setText(situation);
            warningType = "紧急";
            mImageWarning.setImageResource(R.mipmap.emergency);

        }
    }

    /**
     * Screen on/off, close-system-dialogs, the ignore action and ALL_WARNING are all delivered to
     * warningReceiver.
     */
    private IntentFilter buildIntentFilter() {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(Intent.ACTION_SCREEN_OFF);
        iFilter.addAction(Intent.ACTION_SCREEN_ON);
        iFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        iFilter.addAction(BroadcastActions.WARNING_IGNORE_ACTION);
        iFilter.addAction(ALL_WARNING);
        return iFilter;
    }

    @OnClick(R.id.details)
    void details() {
        // Sends the warningId parsed in onCreate to the edit-warning endpoint.
        reportWarning(warningId);
    }

    @OnClick(R.id.dismiss_iamge)
    void dismiss_iamge() {
        //创建警告对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("是否关闭所有报警消息页");
        //添加确定按钮和取消按钮
        builder.setPositiveButton("确定", new WarningConfirmListener(this));
        // Both buttons get listeners bound to this activity; what confirming does is decided by
        // WarningConfirmListener.
        builder.setNegativeButton("取消", new NoOpDialogListener3(this));
        //显示出该对话框
        builder.show();
    }

    /**
     * 忽略按钮
     */
    @OnClick(R.id.ignore)
    void ignore() {
        // The broadcast carries warningType under "name" on WARNING_IGNORE_ACTION, which this
        // activity's own receiver is also registered for.
        Intent intent = new Intent();
        intent.putExtra("name", warningType);
        intent.setAction(BroadcastActions.WARNING_IGNORE_ACTION);
        sendBroadcast(intent);
    }

    private final BroadcastReceiver warningReceiver = new ScreenStateReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping and clearing the player ends any alert sound with the page; the null checks in
        // onKeyDown then skip it.
        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer = null;
        }
        unregisterReceiver(warningReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume down, volume up and home each stop the alert sound; every key is then passed to
        // super, so the usual key behaviour still runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (soundPlayer != null) {
                    soundPlayer.stop();
                }
                break;

            case KeyEvent.KEYCODE_VOLUME_UP:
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
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
