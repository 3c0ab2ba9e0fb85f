/*
 * Device rename screen: the incoming name fills the edit box. setmModify posts the edited name
 * with the member, IMEI and session held in MyApplication. ModifyNameCallback takes the server's
 * reply.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.ToastUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 修改设备名称：以 "name" 传入当前名称，成功后以结果码 1 带回 "modifyname"
 */
public class ModifynameActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.modify_name)
    EditText mModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifyname);
        ButterKnife.bind(this);
        initStatusBar();
        mTitle.setText("修改设备名称");
        // A missing "name" extra gives null, which setText shows as an empty box.
        mModify.setText(getIntent().getStringExtra("name"));
    }

    @OnClick(R.id.title_left)
    void setFish() {
        finish();
    }

    @OnClick(R.id.save_name)
    void setmModify() {
        // A name of only spaces is rejected before any request is made.
        if (TextUtils.isEmpty(mModify.getText().toString().trim())) {
            ToastUtils.show(this, "名字不能为空");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        // The device renamed is the app-wide current IMEI, not one passed in the intent.
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        // The emptiness check trims, but the name is sent as typed, spaces included.
        params.put("DEVICE_NAME", mModify.getText().toString());
        new AsyncHttpClient().post(ApiUrls.editDeviceUrl, params, new ModifyNameCallback(this));
    }
}
