/*
 * Alarm detail screen. It loads the url intent extra into a web view with JavaScript, file access
 * and DOM storage turned on, and hands page events to a WarningWebViewClient that receives this
 * activity. The imei extra is kept for a last-location POST built from the member id, that imei
 * and the session id. showProgress and hideProgress manage one reusable spinner dialog. Destroying
 * the screen sets MyApplication.warningDetailClosed.
 */
package ixlarex.test.com.gps.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 报警详情
 */
public class MapWarningActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.title)
    TextView title;

    String url;
    String imei;
    String carId;
    String warningType;
    String warningTime;
    String alarmTime;
    String alarmAddress;
    String alarmLevel;

    private ProgressDialog progressDialog = null;

    private void loadUrl(String url) {
        // Any exception from loadUrl is printed and swallowed, so onCreate carries on and still
        // sets the title.
        try {
            mWebView.loadUrl(url);

            System.out.println("url:"+url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.title_left)
    void titleleft() {
        finish();
    }

    final void showProgress() {
        // The dialog is created once and reused, and each call reapplies the same settings before
        // showing it. It is cancelable, so the user can dismiss it with back.
        if (progressDialog == null) progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("请稍后");
        progressDialog.show();
    }

    final void hideProgress() {
        // Does nothing if showProgress has never run.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public RequestParams buildWarningParams() {

        RequestParams params = new RequestParams();
        params.put("memberId", MyApplication.memberId);
        // imei is the intent extra read in onCreate, so this must run after onCreate.
        params.put("imei", imei);
        params.put("sessionId", MyApplication.sessionId);
        return params;
    }

    void requestWarningDetail() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildWarningParams();
        client.post(ApiUrls.lastLocationUrl, params, new LastLocationResponseHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_callpolice);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        imei = getIntent().getStringExtra("imei");

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WarningWebViewClient(this));
        loadUrl(url);
        title.setText("报警详情");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set on every destroy, after the superclass has run.
        MyApplication.warningDetailClosed = true;
    }
}
