/*
 * Shows a web page under a fixed title: onCreate binds views, reads the url extra, loads it, and
 * then attaches a chrome client constructed with this activity. The title_left button finishes the
 * activity.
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

/**
 * 保障详情
 */
public class SafeguardDetailsActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.pb_progress)
    ProgressBar pbProgress;
    String url;
    @OnClick(R.id.title_left)
    void left(){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_insurance);
        ButterKnife.bind(this);
        initStatusBar();
        mTitle.setText("保障详情");
        // The extra goes to loadUrl as is; the chrome client is set afterwards, once loading has
        // begun.
        url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new ProgressChromeClient2(this));
    }


}
