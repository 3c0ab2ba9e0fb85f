/*
 * Logs in automatically with the credentials saved in PreferenceStore as soon as the screen is
 * created, while a loading dialog shows and a one-shot timer task is due after 10 seconds. Each
 * request builds its parameters in a build*Params method and posts them with a fresh
 * AsyncHttpClient to an ApiUrls endpoint, passing a callback constructed with this activity.
 * Building IMEI parameters also records the IMEI in MyApplication and preferences, where other
 * screens read it. onDestroy cancels the timer.
 */
package galralor.test.com.gps.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.model.Notice;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.PreferenceStore;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class ImeiListActivity  extends BaseActivity {

     String currentImei;
     String joinedImei;

    @Bind(R.id.listView)
    ListView mListView;

    @Bind(R.id.title)
    TextView mTitle;

    private  List<Notice> devices = null;

    LoadingDialog progressDialog;
    Timer timeoutTimer;


    /**IMEI 号集合*/
    Set<String> imeiSet;

    /**
     * Field buffer that collects the comma-joined IMEI text in buildMileageParams.
     */
    StringBuffer imeiBuffer=new StringBuffer();


    /**IMEI 号集合*/
    ArrayList<String> imeis=new ArrayList<String>();



    /*检测车辆是否有设置参数：发送车辆 IMEI*/
    final void requestCarSettingInfo(String myImei) {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        // buildImeiParams stores the IMEI globally before the post is made, so the stored value
        // changes even if the request fails.
        RequestParams params = buildImeiParams(myImei);
        httpClient.post(ApiUrls.checkVehicleUrl, params, new CarSettingCheckCallback(this));
    }


    //用保存的账号密码登录
    private void autoLogin (){
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = buildLoginParams();
        httpClient.post(ApiUrls.loginUrl, params, new LoginCallback(this));
    }

    //获取当天行程信息
    final void  requestTodayMileage () {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = buildMileageParams();
        httpClient.post(ApiUrls.todayDistanceUrl,  params, new TodayScheduleCallback(this));
    }


    //获取车辆设备 IMEI 参数，并存到静态变量中
    public RequestParams buildImeiParams(String myImei) {
        RequestParams params = new RequestParams();
        params.put("IMEI", myImei);
        // Written to the shared static and to preferences so later screens, such as
        // InquiryActivity, send this IMEI.
        MyApplication. imei  = myImei;
        PreferenceStore.getInstance().putString("imei", myImei);
        System.out.println("是否存在车辆设置参数： IMEI  " + MyApplication. imei) ;

        return params;
    }

    //获取登录参数
    public RequestParams buildLoginParams() {
        RequestParams params = new RequestParams();
        // Reads the keys that LoginActivity.buildLoginParams saved, with an empty-string default.
        String password = PreferenceStore.getInstance().getString("PASSWORD", "");
        String account = PreferenceStore.getInstance().getString("LOGINNAME", "");
        params.put("PASSWORD",password);
        params.put("LOGINNAME", account);
        System.out.println("用户登录: "+account ) ;
        return params;
    }

    //获取轨迹参数
    public RequestParams buildMileageParams() {
        RequestParams params = new RequestParams();
        params.put("memberId", MyApplication. memberId);
        for(int i = 0; i< imeis.size(); i++) {
            currentImei = imeis.get(i);

            //把 imeis 拼接成逗号分隔的字符串
            imeiBuffer.append(currentImei.toString()).append(",");
            // Cuts the trailing comma after each append. For imeis ["A","B"] the buffer becomes
            // "A," then "A,B,", and joinedImei becomes "A" then "A,B".
            joinedImei = imeiBuffer.substring(0, imeiBuffer.length() - 1);

        }
        params.put("imei", joinedImei.toString());
        params.put("sessionId", MyApplication. sessionId);
        System.out.println("今日里程归0接口" + joinedImei.toString()) ;
        return params;
    }

    @OnClick(R.id.search) void Search() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            //沉浸式状态栏
            Window window = getWindow();
            // The translucent status flag exists from API 19, so older versions skip it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_imei_list);
        // Must run before mTitle is used, since bind fills mTitle and mListView.
        ButterKnife.bind(this);
        mTitle.setText("登陆");
        progressDialog = new LoadingDialog(this);
        progressDialog.show(this, "正在登陆", true, null);
        //取消已有的超时计时器
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        timeoutTimer = new Timer();
        // Timer.schedule with a delay runs the task once, on the timer's background thread, after
        // 10,000 ms.
        timeoutTimer.schedule(new ImeiRefreshTimerTask(this), 10000);
        // An insertion-ordered set that drops duplicates, created before autoLogin sends its
        // request.
        imeiSet = new LinkedHashSet<>();
        autoLogin();

    }

    @OnClick(R.id.title_left) void title() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling drops the pending task so it does not run after the activity is destroyed.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        super.onDestroy();
    }
}
