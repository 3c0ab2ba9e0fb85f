/*
 * Renames the current device. onCreate prefills the field from the "name" extra. A save tap with
 * non-blank text posts the member and session ids, MyApplication.imei and the trimmed name, and
 * ModifyNameResponseHandler handles the reply.
 */
package ixlarex.test.com.gps.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 修改设备名称：当前名称以 "name" 传入，保存成功后以结果码 1 带回 "modifyname"
 */
public class ModifynameActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.modify_name)
    EditText mModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.account_modifyname);
        ButterKnife.bind(this);
        mTitle.setText("修改设备名称");
        // Without the extra, getStringExtra gives null and the field starts empty.
        mModify.setText(getIntent().getStringExtra("name"));
    }

    //返回
    @OnClick(R.id.title_left)
    void setFish() {
        finish();
    }

    //保存
    @OnClick(R.id.save_name)
    void setmModify() {
        // A blank or spaces-only name stops here with a prompt, and no request is sent.
        if (TextUtils.isEmpty(mModify.getText().toString().trim())) {
            ToastUtil.show(this, "请输入设备名称");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("IMEI", MyApplication.imei);
        params.put("DEVICE_NAME", mModify.getText().toString().trim());
        // No loading dialog or timeout is used here, so each repeated tap sends its own request.
        new AsyncHttpClient().post(ApiUrls.editDeviceUrl, params, new ModifyNameResponseHandler(this));
    }
}
