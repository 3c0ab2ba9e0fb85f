/*
 * Shows the insurance terms page. It sets the title, loads the string passed in the url intent
 * extra into the web view, and attaches a ProgressWebChromeClient that is given this activity. The
 * title_left button finishes the screen.
 */
package ixlarex.test.com.gps.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

//  保险条款
public class InsuranceClausesActivity extends BaseActivity{

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.old_password)
    ProgressBar pbProgress;

    String url;


    @OnClick(R.id.title_left)
    void left(){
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
        mTitle.setText("保险条款");
        // No default is applied, so whatever the caller put under url is handed to loadUrl as is.
        url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new ProgressWebChromeClient(this));

    }
}
