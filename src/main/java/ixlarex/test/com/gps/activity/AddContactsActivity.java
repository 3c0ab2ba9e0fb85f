/*
 * Lets a user add a contact with a name and phone number. submitContact checks the two fields,
 * shows a loading dialog, starts a 10-second Timer running AddContactsTimerTask and posts the
 * member id, IMEI, session id, phone and nickname to the pull URL. AddContactsCallback handles the
 * reply. timeoutTimer is shared by submitContact and onDestroy, which cancels it so a pending task
 * is dropped when the screen closes.
 */
package ixlarex.test.com.gps.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.ToastUtil;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.Timer;

import galralor.test.com.gps.R;

/**
 * The activity is its own click listener, and onClick dispatches on view id between back and
 * submit.
 */
public class AddContactsActivity extends BaseActivity implements
        View.OnClickListener {
    private final String logTag = "ContactsActivity";
    private ImageView backView;
    private TextView titleView;
    private EditText nameEdit;
    private EditText phoneEdit;

    private Button submitButton;

    /**
     * Both are loaded from "loginInfo" preferences in onCreate and appear only in the log line of
     * buildAddContactParams; the request itself uses MyApplication's memberId.
     */
    private String memberId;
    private String vehicleId;
    Timer timeoutTimer;
    LoadingDialog loadingDialog;




    private RequestParams buildAddContactParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        // Phone and name are read from the fields when the request is built, so the text sent is
        // the text submitContact just checked.
        params.put("PHONE", phoneEdit.getText().toString());
        params.put("NICKNAME", nameEdit.getText().toString());
        Log.e(logTag, "测试接口参数： " + memberId + " " + vehicleId);
        return params;
    }

    private void requestAddContact() {
        new AsyncHttpClient().post(ApiUrls.pullUrl, buildAddContactParams(), new AddContactsCallback(this));
    }

    void submitContact() {
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtil.showToast(this, "没有填写用户人姓名");
        } else if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtil.showToast(this, "没有填写用户人电话");
        } else if (phoneEdit.getText().toString().length() != 11) {
            ToastUtil.showToast(this, "手机号输入有误");
        } else {
            loadingDialog.show(this, "", true, null);
            // Cancelling the earlier timer keeps at most one timeout pending when submit is tapped
            // repeatedly, though each valid tap still sends a new request.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
            timeoutTimer = new Timer();
            //提交数据时展示提示对话框，并启动10秒后执行的定时任务
            timeoutTimer.schedule(new AddContactsTimerTask(this), 10000);
            requestAddContact();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.submit:
                submitContact();
                break;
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
        setContentView(R.layout.activity_addcontacts);
        loadingDialog = new LoadingDialog(this);
        SharedPreferences settings = getSharedPreferences("loginInfo", MODE_PRIVATE);
        vehicleId = settings.getString("VEHICLE_ID", "");
        memberId = settings.getString("memberId", "");
        backView = (ImageView) findViewById(R.id.title_left);
        nameEdit = (EditText) findViewById(R.id.name);
        phoneEdit = (EditText) findViewById(R.id.phone);
        titleView = (TextView) findViewById(R.id.title);
        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("添加用车人");
        backView.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // A timer only exists after a valid submit, hence the null check.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        super.onDestroy();
    }



}
