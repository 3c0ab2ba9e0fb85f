/*
 * Shows an "About" screen. onCreate lays out the view, binds fields with ButterKnife, displays the
 * installed versionName and posts the IMEI to the app-version URL, whose reply goes to
 * AboutFirmwareVersionCallback. The click handlers open the help, contact and common-problem
 * screens, close the screen, or post the IMEI to the version-check URL. Request values come from
 * static fields on MyApplication, so those fields must be filled before any request here runs.
 */
package ixlarex.test.com.gps.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.api.ApiUrls;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import galralor.test.com.gps.R;

public class AboutActivity extends BaseActivity {

    String label;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.app_code_text)
    TextView mApp_Code_Text;
    @Bind(R.id.Firmware_version)
    TextView mFirmwareVersion;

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
    void title_left(){
        finish();
    }

    @OnClick(R.id.firmware_update)
    void firmware_update() {
             requestFirmwareUpdate();
    }

    //构建请求参数
    public RequestParams buildImeiParams() {
        RequestParams params = new RequestParams();
        params.put("IMEI", MyApplication.imei);
        return params;
    }

    /**
     * Unlike buildImeiParams, the device id goes under "imei" here, together with member id,
     * session id and the fixed start and instruct values; requestTrackStart posts these to the
     * instruct URL.
     */
    public RequestParams buildStartParams() {
        RequestParams params = new RequestParams();
        params.put("memberId", MyApplication.memberId);
        params.put("imei", MyApplication.imei);
        params.put("start", "TRVBP18");
        params.put("sessionId", MyApplication.sessionId);
        params.put("instruct", "1");
        System.out.println(MyApplication.imei + "  " + MyApplication.memberId + "  ");
        return params;
    }
    // 获取当前程序的版本号。
    private static PackageInfo getPackageInfo2(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    private void requestDeviceInfo() {
        // Each request uses its own AsyncHttpClient, and the reply arrives later on a callback
        // that is given this activity.
        new AsyncHttpClient().post(ApiUrls.getAppVersionUrl, buildImeiParams(), new AboutFirmwareVersionCallback(this));
    }

    private void requestFirmwareUpdate() {
        new AsyncHttpClient().post(ApiUrls.checkVersionUrl, buildImeiParams(), new VersionCheckCallback(AboutActivity.this));
    }

    void requestTrackStart() {
        new AsyncHttpClient().post(ApiUrls.instructMainUrl, buildStartParams(), new InstructMainCallback(AboutActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so the check keeps older releases from using
        // it.
        if (Build.VERSION.SDK_INT >= 19) {
          Window window = getWindow();
          window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_about);
        // Must follow setContentView, because the binder looks views up in the inflated layout;
        // before this line mTitle and the other bound fields are null.
        ButterKnife.bind(this);
        mTitle.setText("关于");
        // The app version comes from the installed package; the device's version is requested from
        // the server on the next line.
        mApp_Code_Text.setText(getPackageInfo2(this).versionName);
        requestDeviceInfo();
    }


}
