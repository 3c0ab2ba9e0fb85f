/*
 * Shows a recharge screen that has a WebView for the payment page and three plan buttons, of which
 * only one is highlighted at a time. onCreate inflates the layout, binds the views, marks the
 * first plan and registers a broadcast receiver for ACTION_ALL_FSINH, which stays registered until
 * onDestroy. It then starts an asynchronous POST for the pay page and configures the WebView. Back
 * navigation, from both the title button and the hardware key, steps back through WebView history
 * before the activity actually closes.
 */
package ixlarex.test.com.gps.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

public class RechargeActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.dismiss_iamge)
    RadioButton mOneYear;

    /**
     * Each of the three plan handlers paints its own button wheel_timebtn_nor and the other two
     * black, so exactly one plan is highlighted after any click.
     */
    @OnClick(R.id.dismiss_iamge)
    void one_year() {
        mThreeYear.setTextColor(getResources().getColor(R.color.black));
        mTwoYear.setTextColor(getResources().getColor(R.color.black));
        mOneYear.setTextColor(getResources().getColor(R.color.wheel_timebtn_nor));
    }

    @Bind(R.id.Relative_recharge)
    RadioButton mTwoYear;

    @OnClick(R.id.Relative_recharge)
    void two_year() {
        mTwoYear.setTextColor(getResources().getColor(R.color.wheel_timebtn_nor));
        mOneYear.setTextColor(getResources().getColor(R.color.black));
        mThreeYear.setTextColor(getResources().getColor(R.color.black));
    }

    @Bind(R.id.recharge_edit_imei)
    RadioButton mThreeYear;

    @OnClick(R.id.recharge_edit_imei)
    //三年
    void mThreeYear() {
        mTwoYear.setTextColor(getResources().getColor(R.color.black));
        mOneYear.setTextColor(getResources().getColor(R.color.black));
        mThreeYear.setTextColor(getResources().getColor(R.color.wheel_timebtn_nor));
    }

    @Bind(R.id.image_warning)
    Spinner mRechargeeditimei;
    @Bind(R.id.message)
    RelativeLayout mRelativeRecharge;
    @Bind(R.id.situation)
    TextView imei_name;
    @Bind(R.id.ignore)
    ImageView botton_xiala;

    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.old_password)
    ProgressBar pbProgress;

    /**
     * The receiver listens for this one action only; a new filter is built for each registration.
     */
    private IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_ALL_FSINH);
        return filter;
    }

    private final BroadcastReceiver receiver = new RechargeFinishReceiver(this);

    /**
     * Any exception thrown while loading is printed and swallowed, so a failed load does not
     * propagate to the caller.
     */
    void loadPayPage(String url) {
        try {
            mWebView.loadUrl(url);
            System.out.println("url:" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The values are read from MyApplication statics at call time, so those statics must already
     * hold the member, session and IMEI values when this screen opens.
     */
    private RequestParams buildParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("IMEI", MyApplication.imei);
        System.out.println("H5生成参数" + MyApplication.memberId + " " + MyApplication.imei);
        return params;
    }

    private void requestRecharge() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildParams();
        // The POST returns immediately; RechargeH5Callback, built with this activity, handles the
        // response later.
        client.post(ApiUrls.getPayUrl, params, new RechargeH5Callback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices keep the opaque status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_warning);
        // Binding must happen right after setContentView, since every annotated field is null
        // until then and the lines below dereference them.
        ButterKnife.bind(this);
        mTitle.setText("充值中心");
        // The first plan starts checked and highlighted, matching the state that one_year would
        // produce.
        mOneYear.setChecked(true);

        // This registration is paired with unregisterReceiver in onDestroy; the receiver is built
        // with this activity.
        registerReceiver(receiver, createFilter());

        mOneYear.setTextColor(getResources().getColor(R.color.wheel_timebtn_nor));
        requestRecharge();

        /**
         * 初始化WebView的设置
         */
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setUseWideViewPort(true);//自适应屏幕
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Caching is disabled so each visit to the pay page fetches it from the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//js支持window.open()
        mWebView.setWebViewClient(new RechargeWebViewClient(this));
        mWebView.setWebChromeClient(new RechargeChromeClient(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    //  返回
    @Override
    public void finish() {
        // Because finish is overridden, every caller, including left(), steps back through WebView
        // history first; the activity closes only when there is no page to go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.finish();
        }
    }

    @OnClick(R.id.title_left)
    void left() {
        finish();
    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has history, the key is consumed here; otherwise finish() closes the
        // activity and the event still continues to the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new PayResultHandler(this);

    @OnClick(R.id.imei_name)
    void payV2() {
        if (TextUtils.isEmpty("YOUR_APP_ID") || TextUtils.isEmpty("YOUR_RSA_PRIVATE_KEY")
                && TextUtils.isEmpty("")) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE")
                    .setPositiveButton("确定", new RechargeFinishListener(this)).show();
        }
    }
}
