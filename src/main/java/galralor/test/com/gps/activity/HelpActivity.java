/*
 * Shows usage instructions. After binding views and setting the title, it loads a fixed help page
 * path under a base server address, and the left title button closes the screen.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

public class HelpActivity extends BaseActivity {
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.title)
    TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        initStatusBar();
        mTitle.setText("使用说明");
        // The base comes from the gps.server system property and falls back to the built-in
        // default when that property is unset.
        mWebView.loadUrl(System.getProperty("gps.server", "http://www.gpshelp.example") + "/MVNFHM/static/news/gpsexplain.jsp");
    }

    @OnClick(R.id.title_left)
    void titleLeft() {
        finish();
    }
}
