/*
 * Shows the privacy policy page in a web view under a titled bar, and closes the screen when the
 * left title control is tapped.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

public class PrivacyPolicyActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.webview)
    WebView webview;
    @OnClick(R.id.title_left)
    void left(){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        initStatusBar();
        mTitle.setText("隐私政策");

        String url = "http://www.example-app.example/upload/privacy/privacy.html";
        webview.loadUrl(url);
    }
}
