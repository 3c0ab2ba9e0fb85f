/*
 * Shows the member's insurance page in a web view. onCreate binds the views, registers a receiver
 * for ACTION_ALL_FSINH and sets up the web view with JavaScript on and caching off. It then posts
 * the member and session ids to ask for the page, and InsuranceLoadCallback handles the reply. The
 * receiver registered in onCreate is unregistered in onDestroy.
 */
package ixlarex.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;

import galralor.test.com.gps.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 我的保险: the member's insurance page, from the URL the server names; its product links open
 * the product screen. Closes with the payment screens.
 */
public class MyInsuranceActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.old_password)
    ProgressBar pbProgress;

    /**
     * Kept as a field so the same instance is registered in onCreate and unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver receiver = new FinishActivityReceiver(this);

    private void requestInsurancePage() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        new AsyncHttpClient().post(ApiUrls.getInsPayUrl, params, new InsuranceLoadCallback(this));
    }

    @OnClick(R.id.title_left)
    void left() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_modifyname);
        ButterKnife.bind(this);
        mTitle.setText("我的保险");
        // Registered before the page is requested, so the receiver is already active while the
        // page loads.
        registerReceiver(receiver, new IntentFilter(ACTION_ALL_FSINH));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE, each load comes from the network and never from the web view's
        // cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(new InsuranceWebChromeClient(this));
        mWebView.setWebViewClient(new InsuranceWebViewClient(this));
        requestInsurancePage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The registration in onCreate keeps this call paired.
        unregisterReceiver(receiver);
    }
}
