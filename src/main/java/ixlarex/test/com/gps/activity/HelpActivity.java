/*
 * Shows usage instructions in a WebView and closes when the back view is clicked.
 */
package ixlarex.test.com.gps.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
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
        // On API 19 and above the status bar is made translucent before the layout is set.
        if(Build.VERSION.SDK_INT >= 19){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        mTitle.setText("使用说明");
        // The page path is appended to the server base from the gps.server system property, which
        // falls back to a built-in default when the property is unset.
        mWebView.loadUrl(System.getProperty("gps.server", "http://www.site.example") + "/MVNFHM/static/news/gpsexplain.jsp");
    }
    @OnClick(R.id.title_left)
    void titleLeft(){
        finish();
    }
}
