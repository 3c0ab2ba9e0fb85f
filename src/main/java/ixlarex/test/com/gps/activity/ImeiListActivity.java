/*
 * On creation, this screen shows a loading dialog, schedules CancelLoginTimerTask to run once
 * after 10000 ms, and logs in again with the login name and password stored in preferences.
 * Parameter builders feed three POST calls. Their responses go to callback classes that each
 * receive this activity. submitImei also records the IMEI in MyApplication and in preferences
 * before the request goes out. The mileage builder joins imeiItems into one comma-separated
 * string. Any pending timer is cancelled in onDestroy.
 */
package ixlarex.test.com.gps.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.model.Attitude;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.PrefsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import galralor.test.com.gps.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 设备列表页面
 */
public class ImeiListActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.listView)
    ListView mListView;

    LoadingDialog loadingDialog;
    /**
     * Holds the single pending timeout. onCreate cancels any earlier timer before replacing it,
     * and onDestroy cancels it so the task does not run after the screen is gone.
     */
    Timer pollTimer;

    Set<String> imeiSet;
    String currentImei;

    String imeiString;

    private List<Attitude> deviceList = null;
    //保存所有IMEI的集合
    StringBuffer imeiBuffer = new StringBuffer();

    /**
     * buildMileageParams reads these IMEIs in list order. None of the methods here add to the
     * list.
     */
    ArrayList<String> imeiItems = new ArrayList<>();



    @OnClick(R.id.search)
    void Search(){

    }


    /**
     * Building the parameters stores the IMEI in MyApplication.imei and under imei in preferences,
     * so both change before the POST is sent, whatever the server answers.
     */
    void submitImei(String IMEI) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildImeiParams(IMEI);
        client.post(ApiUrls.checkVehicleUrl, params,
                new  CarSettingCheckCallback(this));
    }

    private void requestLogin() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildLoginParams();
        client.post(ApiUrls.loginUrl, params, new LoginCallback(this));
    }

    final void requestMileage() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildMileageParams();
        client.post(ApiUrls.todayDistanceUrl, params, new TodayScheduleCallback(this));
    }


    public RequestParams buildImeiParams(String imei) {
        RequestParams params = new RequestParams();
        params.put("IMEI", imei);
        MyApplication.imei = imei;
        PrefsHelper.getInstance().putString("imei", imei);
        System.out.println("是否存在车辆设置参数： IMEI  " + MyApplication.imei);
        return params;
    }

    public RequestParams buildLoginParams() {
        // Reuses the credentials LoginActivity saves under PASSWORD and LOGINNAME. If nothing is
        // stored, both go out as empty strings.
        String password = PrefsHelper.getInstance().getString("PASSWORD", "");
        String loginName = PrefsHelper.getInstance().getString("LOGINNAME", "");
        RequestParams params = new RequestParams();
        params.put("PASSWORD", password);
        params.put("LOGINNAME", loginName);
        System.out.println("用户登录: " + loginName);
        return params;
    }

    public RequestParams buildMileageParams() {
        RequestParams params = new RequestParams();
        params.put("memberId", MyApplication.memberId);
        // Each pass appends the IMEI and a comma, then drops the last character for imeiString.
        // For items A and B the buffer reads "A,B," and imeiString becomes "A,B".
        for (int i = 0; i < imeiItems.size(); i++) {
            //丛表里面取出IMEI号
            currentImei = imeiItems.get(i);
            //以字符串的形式保存
            imeiBuffer.append(currentImei.toString()).append(",");
            //因为最后会天长而外的“，”逗号所以利用字串要出最后的逗号
            imeiString = imeiBuffer.substring(0, imeiBuffer.length() - 1);
        }
        params.put("imei", imeiString.toString());
        params.put("sessionId", MyApplication.sessionId);
        System.out.println("今日里程归0接口"+imeiString.toString());
        return params;
    }

    @OnClick(R.id.title_left)
    void title(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_imei_list);
        ButterKnife.bind(this);

        mTitle.setText("登陆");

        loadingDialog = new LoadingDialog(this);
        // The dialog goes up before the timer is armed and before requestLogin, so it is already
        // showing while the request is in flight.
        loadingDialog.show(this, "正在登陆", true, null);
        if (pollTimer != null) pollTimer.cancel();
        pollTimer = new Timer();
        pollTimer.schedule(new CancelLoginTimerTask(this), 10000);
        // LinkedHashSet keeps insertion order and drops duplicate IMEIs.
        imeiSet = new LinkedHashSet<>();

        requestLogin();


    }

    @Override
    protected void onDestroy() {
        if (pollTimer != null) pollTimer.cancel();
        super.onDestroy();
    }
}
