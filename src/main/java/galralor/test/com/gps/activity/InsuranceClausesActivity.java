/*
 * Shows a terms page in a WebView, taking its address from the intent extra "url". It installs a
 * chrome client built from this activity, and the back view finishes the screen.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

public class InsuranceClausesActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.pb_progress) ProgressBar pbProgress;
    @Bind(R.id.webview)
    WebView mWebView;
    String  insuranceUrl;
    @OnClick(R.id.title_left) void left(){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_insurance);
        ButterKnife.bind(this);
        initStatusBar();
        mTitle.setText("保险条款");
        // getStringExtra returns null when the starting intent lacks the "url" extra.
        insuranceUrl = getIntent().getStringExtra("url");
        mWebView.loadUrl(insuranceUrl);
        mWebView.setWebChromeClient(new InsuranceWebChromeClient(this));
    }
}
