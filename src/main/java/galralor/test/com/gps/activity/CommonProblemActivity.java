/*
 * Shows a help page in a WebView whose address is a server base from the "gps.server" system
 * property, or its built-in default, followed by a fixed path.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

public class CommonProblemActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.webview)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_problem);
        ButterKnife.bind(this);
        initStatusBar();
        mTitle.setText("常见问题");
        // The path already starts with "/", so a base ending in "/" produces a double slash in the
        // URL.
        String url=System.getProperty("gps.server", "http://203.0.113.10:8080") + "/MVNFHM/static/news/question.jsp";
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.title_left)
    void left() {
        // Only closes this screen; the WebView is not stopped or cleared first.
        finish();
    }
}
