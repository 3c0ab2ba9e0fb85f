/*
 * Shows an alarm detail page. onCreate takes a URL and an IMEI from the intent extras, turns on
 * JavaScript and DOM storage, turns off file access, installs a WarningWebViewClient built from
 * this activity, and loads the URL. requestPoliceDetail posts the member id, that IMEI and the
 * session id to ApiUrls.lastLocationUrl with a TrackLocationCallback. showProgress and
 * hideProgress manage one reusable spinner dialog, and destroying the screen sets
 * MyApplication.warningClosed.
 */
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
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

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
        // Exceptions from loading are printed and swallowed, so onCreate goes on to set the title.
        try {
            mWebView.loadUrl(url);
            System.out.println("url:" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showProgress() {
        // One dialog is created lazily and reused; each call reapplies its settings before
        // showing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        // Cancelable, so the back key can dismiss the spinner.
        progressDialog.setCancelable(true);
        progressDialog.setMessage("请稍后");
        progressDialog.show();
    }

    final void hideProgress() {
        // Does nothing if showProgress was never called.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    public RequestParams buildPoliceParams() {
        RequestParams params = new RequestParams();
        params.put("memberId", MyApplication. memberId);
        // Uses the imei field taken from the intent, not MyApplication.imei.
        params.put("imei",imei);
        params.put("sessionId", MyApplication. sessionId);
        return params;
    }





    void requestPoliceDetail (){
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = buildPoliceParams();
        httpClient.post(ApiUrls.lastLocationUrl, params, new TrackLocationCallback (this));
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
        // The client is set before loadUrl so it sees the first page load.
        mWebView.setWebViewClient(new WarningWebViewClient(MapWarningActivity.this));
        loadUrl(pageUrl);
        title.setText("报警详情");
    }
    @Override
    protected void onDestroy() {
        super .onDestroy();
        // Set after super.onDestroy, once the activity teardown has run.
        MyApplication.warningClosed = true;
    }
    @OnClick(R.id.title_left)
    void titleleft(){
        this.finish();
    }
}
