/*
 * Shows a web page, under a fixed title, whose address comes from the launching Intent's "url"
 * extra; the title button closes the screen. ButterKnife binds the views right after the layout is
 * inflated.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

public class SafeguardDetailsActivity extends BaseActivity {


    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.old_password)
    ProgressBar pbProgress;

    @OnClick(R.id.title_left)
    void left() {
        finish();
    }

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag exists from API 19, so the version check keeps older devices
        // on the default status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_modifyname);
        // Binding must follow setContentView, because mTitle and mWebView stay null until it runs
        // and the next lines use them.
        ButterKnife.bind(this);
        mTitle.setText("保障详情");

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new SafeguardProgressChromeClient(this));

    }
}
