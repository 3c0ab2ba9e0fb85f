/*
 * Shows the member's insurance page in a WebView. onCreate binds the views, registers a receiver
 * for the ACTION_FSINH action, posts the member and session ids to insPayUrl with the reply handed
 * to WebUrlCallback, and then configures the WebView's clients, JavaScript bridge and zoom. The
 * receiver is registered in onCreate and unregistered in onDestroy, so those two calls must stay
 * paired.
 */
package galralor.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.LocationJsInterface;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 我的保险
 *
 */
public class MyInsuranceActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.pb_progress)
    ProgressBar pbProgress;

    /**
     * One instance is kept for the activity's lifetime because unregisterReceiver must receive the
     * same object that was registered, or it throws.
     */
    private final BroadcastReceiver receiver = new FinishOnActionReceiver(this);


    private IntentFilter createReceiverFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_FSINH);
        return filter;
    }

    /**
     * Both ids are read from MyApplication's static fields when this runs, so they must already
     * hold the current member's values.
     */
    public RequestParams buildParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);

        return params;
    }


    // 请求保险数据
    void requestInsurance() {
        // A new client is built per call and the post is asynchronous, so onCreate carries on
        // configuring the WebView before any reply arrives.
        new AsyncHttpClient().post(ApiUrls.insPayUrl, buildParams(), new WebUrlCallback(this));
    }

    @OnClick(R.id.title_left)
    void left() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_insurance);
        // Must follow setContentView, since the bound fields stay null until the layout views
        // exist.
        ButterKnife.bind(this);
        initStatusBar();
        mTitle.setText("我的保险");
        registerReceiver(receiver, createReceiverFilter());
        requestInsurance();

        mWebView.setWebChromeClient(new ProgressChromeClient(this));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The bridge object is reachable from page scripts as "location", which only works because
        // JavaScript was enabled just above.
        mWebView.addJavascriptInterface(new LocationJsInterface(this), "location");
        // 设置使支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);

        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Skips the cache so each load fetches the page from the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebViewClient(new ProductLinkWebViewClient(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

}
