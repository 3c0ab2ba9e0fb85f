/*
 * Package inquiry screen. On creation it shows a loading dialog, schedules CancelInquiryTimerTask
 * to run once after 10000 ms, and posts the current IMEI and member id to the flow query URL.
 * FlowUsageCallback handles the reply and receives this activity. refreshHandler is a
 * UsageProgressHandler bound to the same activity. The back button finishes the screen and
 * month_all opens RechargeActivity.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.TextView;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.RoundProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;

import galralor.test.com.gps.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 套餐
 */
public class InquiryActivity extends BaseActivity{

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.order_id)
    TextView activation_time;
    @Bind(R.id.listView1)
    TextView off_time;
    @Bind(R.id.time)
    TextView remain_time;
    @Bind(R.id.order_time)
    RoundProgressBar RoundProgressBar;



    Timer pollTimer;
    LoadingDialog loadingDialog;
    /**
     * Created along with the activity instance, before onCreate runs.
     */
    Handler refreshHandler = new UsageProgressHandler(this);

    String orderNo;
    String orderType;
    String orderStatus;

    double remainRatio;
    @OnClick(R.id.title_left)
    void left(){
        finish();
    }

    @OnClick(R.id.month_all)
    void go_recharge(){
        Intent intent = new Intent(InquiryActivity.this, RechargeActivity.class);
        startActivity(intent);
    }


    private void requestOrderInfo() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildOrderParams();
        client.post(ApiUrls.flowQueryUrl, params, new FlowUsageCallback(this));
    }

    /**
     * Reads the IMEI and member id from MyApplication statics, so both must be set before this
     * screen opens. buildImeiParams in the login and IMEI list screens is one place that sets the
     * IMEI.
     */
    public RequestParams buildOrderParams() {
        RequestParams params = new RequestParams();
        params.put("IMEI", MyApplication.imei);
        params.put("MEMBER_ID",MyApplication.memberId);
        return params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_orderdeail);
        ButterKnife.bind(this);
        mTitle.setText("套餐查询");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show(this, "", true, null);
        // Cancelling any earlier timer before replacing it leaves only one timeout pending.
        if (pollTimer != null) pollTimer.cancel();
        pollTimer = new Timer();
        pollTimer.schedule(new CancelInquiryTimerTask(this), 10000);
        requestOrderInfo();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops CancelInquiryTimerTask from running after the activity is
        // destroyed, if it has not fired yet.
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        super.onDestroy();
    }
}
