/*
 * Recharge screen. On creation it binds views, selects the one-year option with white text,
 * registers a broadcast receiver, and posts the current member, session and IMEI to the pay URL.
 * It then configures the WebView with its own client classes. The three year buttons recolour
 * themselves so only the clicked one shows white text. Both the back key and finish go through the
 * WebView history first, so the activity only closes once the page cannot go back.
 */
package galralor.test.com.gps.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
 * @Description:充值
 */
public class RechargeActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.one_year)
    RadioButton mOneYear;
    @Bind(R.id.two_year)
    RadioButton mTwoYear;
    @Bind(R.id.three_year)
    RadioButton mThreeYear;
    @Bind(R.id.recharge_edit_imei)
    Spinner mRechargeeditimei;
    @Bind(R.id.Relative_recharge)
    RelativeLayout mRelativeRecharge;
    @Bind(R.id.imei_name)
    TextView imei_name;
    @Bind(R.id.botton_xiala)
    ImageView botton_xiala;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.pb_progress)
    ProgressBar pbProgress;

    private static final String PID = "YOUR_APP_ID";
    private static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";

    @OnClick(R.id.title_left)
    void left(){
        finish();
    }
    /**
     * Each year handler sets all three buttons' colours, white for the clicked one and black for
     * the others, so the highlight follows the last click whatever the earlier state.
     */
    @OnClick(R.id.one_year)
    void one_year(){
        mThreeYear.setTextColor(getResources().getColor(R.color.black));
        mTwoYear.setTextColor(getResources().getColor(R.color.black));
        mOneYear.setTextColor(getResources().getColor(R.color.white));
    }
    @OnClick(R.id.two_year)
    void two_year(){
        mTwoYear.setTextColor(getResources().getColor(R.color.white));
        mOneYear.setTextColor(getResources().getColor(R.color.black));
        mThreeYear.setTextColor(getResources().getColor(R.color.black));
    }
    @OnClick(R.id.three_year)
    void mThreeYear(){
        mTwoYear.setTextColor(getResources().getColor(R.color.black));
        mOneYear.setTextColor(getResources().getColor(R.color.black));
        mThreeYear.setTextColor(getResources().getColor(R.color.white));
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new RechargePayHandler(this);

    private final BroadcastReceiver receiver = new RechargeCloseReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acttivity_recharge);
        // Must follow setContentView, since the finder looks the ids up in the inflated layout;
        // every later line in onCreate uses the bound fields.
        ButterKnife.bind(this);
        initStatusBar();
        mTitle.setText("充值中心");
        mOneYear.setChecked(true);
        IntentFilter filter = createReceiverFilter();
        // Paired with unregisterReceiver in onDestroy; the filter matches only the ACTION_FSINH
        // action.
        registerReceiver(receiver,filter);
        mOneYear.setTextColor(getResources().getColor(R.color.white));
        // The post returns at once; the response goes to RechargeH5Callback, which is given this
        // activity.
        requestH5Params();
        //初始化webview
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE sends every load to the network instead of reusing cached pages.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过JS打开新窗口
        mWebView.setWebViewClient(new RechargeWebViewClient(this));
        mWebView.setWebChromeClient(new RechargeWebChromeClient(this));
    }


    private RequestParams buildH5Params() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("IMEI", MyApplication.imei);
        // Only the member id and IMEI are printed; the session id is sent but not logged.
        System.out.println("H5生成参数"+MyApplication.memberId+" "+MyApplication.imei);
        return params;
    }

    private void requestH5Params() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(ApiUrls.payUrl, buildH5Params(), new RechargeH5Callback(this));
    }
    private IntentFilter createReceiverFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_FSINH);
        return filter;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With WebView history, back steps one page and consumes the key. Otherwise finish runs
        // and, since canGoBack is then false, closes the activity; the key is still passed on to
        // the superclass afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();//返回上个页面
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void finish() {
        // Because of this override, every close request, including the title_left handler and the
        // back key, first pops one WebView page. The activity only really finishes when the
        // history is empty.
        if (mWebView.canGoBack()) {
            mWebView.goBack();//返回上个页面
        } else {
            super.finish();
        }
    }
    void loadPage(String url) {
        try {
            // Any exception from loadUrl is caught and printed, so it never reaches the caller.
            mWebView.loadUrl(url);
            System.out.println("url:"+url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 未配置支付参数时弹出提示
    @OnClick(R.id.payV2)
    void payV2() {
        // && binds tighter than ||, so the test reads as PID empty, or both the key check and the
        // last check true.
        if (TextUtils.isEmpty(PID) || TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty("")) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE")
                    .setPositiveButton("确定", new RechargeExitListener(this)).show();
        }

    }


}
