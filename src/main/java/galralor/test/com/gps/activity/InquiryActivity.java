/*
 * Queries a device's service package. onCreate shows a loading dialog, schedules a one-shot
 * CancelInquiryTask for 10 seconds later, and posts the IMEI and member id to ApiUrls.flowQueryUrl
 * with an InquiryTrafficHandler built from this activity. The IMEI comes from MyApplication.imei,
 * which buildImeiParams in the login screens sets. The recharge view opens RechargeActivity and
 * the back view finishes.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.RoundProgressBar;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class InquiryActivity extends BaseActivity {

    LoadingDialog progressDialog;
    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.activation_time) TextView activation_time;
    @Bind(R.id.off_time) TextView off_time;
    @Bind(R.id.time) TextView remain_time;

    @Bind(R.id.RoundProgressBar) RoundProgressBar RoundProgressBar ;

    Timer timeoutTimer;

    String lastValue;
    String pendingValue;
    String pendingText;
    double  remainingHours;

    /**
     * Created while the activity object is constructed, before onCreate runs.
     */
    Handler handler = new ProgressUpdateHandler(this);

    @OnClick(R.id.title_left) void left() {
        this.finish();
    }

    private void queryPackageStatus() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = buildInquiryParams();
        httpClient.post(ApiUrls.flowQueryUrl, params, new InquiryTrafficHandler(this));
    }

    //套餐查询接口
    public RequestParams buildInquiryParams() {
        RequestParams params = new RequestParams();
        // Read at call time from the statics, so the request carries whatever MyApplication holds
        // when queryPackageStatus runs.
        params.put("IMEI", MyApplication.imei);
        params.put("MEMBER_ID", MyApplication.memberId);
        return params;
    }


    @OnClick(R.id.go_recharge)
    void go_recharge(){
        Intent intent = new Intent(InquiryActivity.this, RechargeActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_inquiry);
        // Bind before setText, since mTitle stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        super.initStatusBar();
        mTitle.setText("套餐查询");
        progressDialog = new LoadingDialog(this);
        progressDialog.show(this, "", true, null);

        //取消已有的超时计时器
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new CancelInquiryTask(this), 10000);
        queryPackageStatus();
    }

    @Override
    protected void onDestroy() {
        if (timeoutTimer != null) {
            // Stops the pending cancel task so it cannot run after destruction.
            timeoutTimer.cancel();
        }
        super.onDestroy();
    }
}
