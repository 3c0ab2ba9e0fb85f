/*
 * Shows the app's version name and opens the help, contact and common-problem screens. Firmware
 * update is a two-step exchange: firmware_update posts the IMEI to the version-check URL and
 * VersionCheckCallback handles the reply. onDialogConfirm, the confirm step, then posts the
 * upgrade instruction, and AboutSetInstructCallback handles that reply. Both requests read member
 * id, IMEI and session from MyApplication's static fields at the moment they are built.
 */
package galralor.test.com.gps.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;

/**
 * 关于：本机版本号，使用说明、常见问题、联系我们，以及设备固件升级
 */
public class AboutActivity extends BaseActivity {

    /**
     * 固件检查返回的说明（remark），升级指令发送成功后提示
     */
    String emptyText;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.app_code_text)
    TextView mApp_Code_Text;

    @OnClick(R.id.setting)
    void setting() {
        startActivity(new Intent(this, HelpActivity.class));
    }

    @OnClick(R.id.Contact_us)
    void Contact_us() {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    @OnClick(R.id.Common_problem)
    void Common_problem() {
        startActivity(new Intent(this, CommonProblemActivity.class));
    }

    @OnClick(R.id.title_left)
    void title_left() {
        finish();
    }

    @OnClick(R.id.firmware_update)
    void firmware_update() {
        // Each tap creates a new client and sends a new check, so repeated taps send repeated
        // requests.
        new AsyncHttpClient().post(ApiUrls.checkVersionUrl, buildImeiParams(), new VersionCheckCallback(this));
    }

    public RequestParams buildImeiParams() {
        RequestParams params = new RequestParams();
        params.put("IMEI", MyApplication.imei);
        return params;
    }

    public RequestParams buildStartParams() {
        RequestParams params = new RequestParams();
        params.put("memberId", MyApplication.memberId);
        params.put("imei", MyApplication.imei);
        // The start and instruct values are the same for every upgrade request; only the member
        // id, IMEI and session vary.
        params.put("start", "TRVBP18");
        params.put("sessionId", MyApplication.sessionId);
        params.put("instruct", "1");
        return params;
    }

    /**
     * 确认升级：向设备发送升级指令
     */
    void onDialogConfirm() {
        new AsyncHttpClient().post(ApiUrls.instructMainUrl, buildStartParams(), new AboutSetInstructCallback(this));
    }

    // 获取当前程序的版本号。
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws when the package name is not found; the catch then leaves pi
            // null and returns it.
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // bind must run before the views are used, since mTitle and mApp_Code_Text stay null until
        // then.
        ButterKnife.bind(this);
        initStatusBar();
        mTitle.setText("关于");
        mApp_Code_Text.setText(getPackageInfo(this).versionName);
    }
}
