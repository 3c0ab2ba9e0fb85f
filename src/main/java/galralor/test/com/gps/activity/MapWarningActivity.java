package galralor.test.com.gps.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;

public class MapWarningActivity extends BaseActivity {
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.title)
    TextView title;
    private ProgressDialog progressDialog = null;
    String pageUrl;
    String imei;
    String extraValue1;
    String extraValue2;
    String extraValue3;
    String extraValue4;
    String extraValue5;
    String extraValue6;

    private void loadUrl(String url) {
        try {
            mWebView.loadUrl(url);
            System.out.println("url:" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("请稍后");
        progressDialog.show();
    }

    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    public com.a.a.a.i buildPoliceParams() {
        com.a.a.a.i params = new com.a.a.a.i();
        params.a("memberId", MyApplication. memberId);
        params.a("imei",imei);
        params.a("sessionId", MyApplication. sessionId);
        return params;
    }





    void requestPoliceDetail (){
        com.a.a.a.a_2 httpClient = new com.a.a.a.a_2();
        com.a.a.a.i params = buildPoliceParams();
        httpClient.a(ApiUrls.lastLocationUrl, params, new TrackLocationCallback (this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callpolice);
        ButterKnife.bind(this);
        initStatusBar();
        pageUrl = getIntent().getStringExtra( "url");
        imei = getIntent().getStringExtra( "imei");
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WarningWebViewClient(MapWarningActivity.this));
        loadUrl(pageUrl);
        title.setText("报警详情");
    }
    @Override
    protected void onDestroy() {
        super .onDestroy();
        MyApplication.warningClosed = true;
    }
    @OnClick(R.id.title_left)
    void titleleft(){
        this.finish();
    }
}
