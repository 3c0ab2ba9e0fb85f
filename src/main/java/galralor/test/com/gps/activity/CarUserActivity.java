/*
 * Shows one car user's nickname and phone, read from the starting Intent, together with a set of
 * permission CheckBoxes, and sends changes to the server. onCreate shows a loading dialog, arms a
 * one-shot Timer task ten seconds out and posts a permission query. The save button re-arms that
 * timer and posts the checkbox states. Each request builds RequestParams from MyApplication's
 * static member id, IMEI and session id plus the phone text on screen, posts with a fresh
 * AsyncHttpClient and hands the reply to a callback built with this activity.
 * requestNicknameUpdate, requestPhoneUpdate and requestPhoneQuery are not called from within this
 * class.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.DialogBuilder;
import galralor.test.com.gps.utils.LoadingDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * Depends on BaseActivity for initStatusBar.
 */
public class CarUserActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.nickname)
    TextView mNickName;
    @Bind(R.id.phoneNumber)
    TextView mPhoneNumber;
    @Bind(R.id.title_right)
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
     * Holds the "phone" Intent extra and is null when that extra is absent. Requests read
     * mPhoneNumber's text, not this field.
     */
    String phone;
    /**
     * Set only when the nickname dialog is opened. buildNicknameParams reads it, so
     * requestNicknameUpdate must not run before Modifiednickname.
     */
    TextView editNickname;
    String nickname;
    LoadingDialog loadingDialog;
    /**
     * At most one pending task at a time: each place that arms it cancels the previous Timer
     * first.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_user);
        // Binding must come before any @Bind field is used below.
        ButterKnife.bind(this);
        initStatusBar();
        loadingDialog = new LoadingDialog(this);
        mTitle.setText("用车人");
        phone = getIntent().getStringExtra("phone");
        nickname = getIntent().getStringExtra("nickname");
        mNickName.setText(nickname);
        // This text is what every request later sends as PHONE.
        mPhoneNumber.setText(phone);
        mTitleRight.setVisibility(View.VISIBLE);
        mTitleRight.setText("删除");
        // The dialog is shown before the request and the timer task start.
        loadingDialog.show(CarUserActivity.this, "", true, null);
        if (timer != null) {
            timer.cancel();
        }
        // The task runs once, 10 * 1000 = 10000 ms from now, on the Timer's own background thread,
        // not the UI thread.
        timer = new Timer();
        timer.schedule(new CarUserPollTask(CarUserActivity.this), 10 * 1000);
        // Posts to checkPowerUrl with the phone-only parameter set. QueryCarUserPermissionCallback
        // receives the reply.
        requestCarStatus();
    }

    @OnClick(R.id.title_left)
    void titleleft() {
        finish();
    }

    @OnClick(R.id.Modified_nickname)
    void Modifiednickname() {
        // Inflating with a null parent ignores the root's layout params; the dialog's
        // setWidth(600) sets the size instead.
        View inputServer = LayoutInflater.from(CarUserActivity.this).inflate(R.layout.edit_text, null);
        editNickname = (TextView) inputServer.findViewById(R.id.edit_text);
        final DialogBuilder dialogBuilder = new DialogBuilder(CarUserActivity.this);
        // setTitle is called twice, so the builder's handling of the second call decides what text
        // is shown.
        dialogBuilder.setTitle("修改昵称").setView(inputServer).setInitCallback(new EmptyViewClickListener(CarUserActivity.this))
                .setTitle("请输入").setConfirmCallback(new SaveNicknameListener(CarUserActivity.this)).setCancelCallback(new EmptyViewPairListener(CarUserActivity.this))
                .setWidth(600)
                .create().show();
    }

    @OnClick(R.id.title_right)
    void TitleRight() {
        // Asks for confirmation of the delete; neither button acts here, since both go to listener
        // objects given this activity.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("温馨提示");
        dialog.setMessage("是否删除该用户");
        dialog.setNegativeButton("取消", new EmptyDialogListener(this));
        dialog.setPositiveButton("确定", new RestartTimerDialogListener(this));
        dialog.show();
    }

    @OnClick(R.id.setCar)
    void setCar() {
        // Same confirm pattern as TitleRight, but with different listener classes for the two
        // buttons.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("温馨提示");
        dialog.setMessage("是否设为车主");
        dialog.setNegativeButton("取消", new CancelDialogListener(this));
        dialog.setPositiveButton("确定", new ReloadTimerDialogListener(this));
        dialog.show();
    }

    @OnClick(R.id.success)
    void success() {
        // Same cancel-and-rearm step as onCreate, but no loading dialog is shown on this path.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new CarUserPollTask(CarUserActivity.this), 10 * 1000);
        requestSettingsUpdate();
    }

    @OnClick(R.id.start_off)
    void test1() {
        // Any tap on one of the six CheckBoxes gives the save button the shape background.
        // Unchecking a box does not restore the old background.
        mSuccess.setBackgroundResource(R.drawable.shape);
    }

    @OnClick(R.id.seatlockoff)
    void test2() {
        mSuccess.setBackgroundResource(R.drawable.shape);
    }

    @OnClick(R.id.electricoff)
    void test3() {
        mSuccess.setBackgroundResource(R.drawable.shape);
    }

    @OnClick(R.id.unlockoff)
    void test4() {
        mSuccess.setBackgroundResource(R.drawable.shape);
    }

    @OnClick(R.id.mlockaddress)
    void test6() {
        mSuccess.setBackgroundResource(R.drawable.shape);
    }

    @OnClick(R.id.seetrajectory)
    void test7() {
        mSuccess.setBackgroundResource(R.drawable.shape);
    }

    /**
     * Requires editNickname to be set; NICKNAME comes from the dialog's field and PHONE from the
     * displayed number.
     */
    private RequestParams buildNicknameParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("NICKNAME",editNickname.getText().toString());
        params.put("PHONE",mPhoneNumber.getText().toString());
        // The log line carries only the member id and IMEI, not the session id or the nickname.
        Log.e("测试接口参数：", " " + MyApplication.memberId + " " + MyApplication.imei);
        return params;
    }
    final void requestNicknameUpdate() {
        new AsyncHttpClient().post(ApiUrls.editNickUrl, buildNicknameParams(), new ModifyNicknameCallback(CarUserActivity.this));
    }

    /**
     * The same four parameters serve three different endpoints: yieldUrl, pushUrl and
     * checkPowerUrl.
     */
    private RequestParams buildPhoneParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("PHONE",mPhoneNumber.getText().toString());
        Log.e("测试接口参数：", " " + MyApplication.memberId + " " + MyApplication.imei);
        return params;
    }
    final void requestPhoneUpdate() {
        new AsyncHttpClient().post(ApiUrls.yieldUrl, buildPhoneParams(), new TransferOwnerCallback(CarUserActivity.this));
    }
    final void requestPhoneQuery() {
        new AsyncHttpClient().post(ApiUrls.pushUrl, buildPhoneParams(), new DeleteCarUserCallback(CarUserActivity.this));
    }
    final void requestCarStatus() {
        new AsyncHttpClient().post(ApiUrls.checkPowerUrl, buildPhoneParams(), new QueryCarUserPermissionCallback(CarUserActivity.this));
    }
    // Each checked permission box is sent as "1", an unchecked one as "0".
    private RequestParams buildSettingsParams() {
        // Example: with only mStartOff checked, the keys sent are BOOT=1, SEAT=0, POWER=0,
        // PROTECT=0, MUTE=1, LOCATION=0, TRAIL=0.
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("PHONE",mPhoneNumber.getText().toString());
        if(mStartOff.isChecked()){
            params.put("BOOT","1");
        }else {
            params.put("BOOT","0");
        }
        if(mSeatLockOff.isChecked()){
            params.put("SEAT","1");
        }else {
            params.put("SEAT","0");
        }
        if(mElectricOff.isChecked()){
            params.put("POWER","1");
        }else {
            params.put("POWER","0");
        }
        if(mUnlockOff.isChecked()){
            params.put("PROTECT","1");
        }else {
            params.put("PROTECT","0");
        }
            // MUTE has no CheckBox and is sent as "1" on every save.
            params.put("MUTE","1");

        if(mLockaAdress.isChecked()){
            params.put("LOCATION","1");
        }else {
            params.put("LOCATION","0");
        }
        if(mSeetrajectory.isChecked()){
            params.put("TRAIL","1");
        }else {
            params.put("TRAIL","0");
        }
        Log.e("测试接口参数：", " " + MyApplication.memberId + " " + MyApplication.imei+"  "+mPhoneNumber.getText().toString());
        return params;
    }
    private void requestSettingsUpdate() {
        // Sent by success after the Timer is re-armed; UpdateCarUserPermissionCallback receives
        // the reply.
        new AsyncHttpClient().post(ApiUrls.editPowerUrl, buildSettingsParams(), new UpdateCarUserPermissionCallback(CarUserActivity.this));
    }

    @Override
    protected void onDestroy() {
        // Cancelling drops the pending task so it does not run after the activity is gone. Nulling
        // the field makes a second destroy path a no-op.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
