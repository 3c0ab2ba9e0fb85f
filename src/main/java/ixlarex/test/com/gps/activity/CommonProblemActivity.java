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

/**
 * Shows the common-questions page in a WebView under a fixed title.
 */
public class CommonProblemActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.webview)
    WebView mWebView;

    //返回按钮
    @OnClick(R.id.title_left)
    void left() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_common_problem);
        ButterKnife.bind(this);

        mTitle.setText("常见问题");

        // The page path is fixed in code (its server is the gps.server setting, as in ApiUrls), and the
        // page loads once when the screen is created.
        mWebView.loadUrl(System.getProperty("gps.server", "http://203.0.113.10:8080") + "/MVNFHM/static/news/question.jsp");


    }

}
