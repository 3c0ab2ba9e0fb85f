/*
 * Shows the web page whose address arrives in the "url" extra, in a WebView with JavaScript, zoom
 * and a wide viewport, loading from the network rather than the cache. A receiver for
 * ACTION_ALL_FSINH is registered in onCreate and removed in onDestroy. decodeUrl is a standalone
 * helper.
 */
package ixlarex.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import galralor.test.com.gps.R;

public class ProductDetailActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.old_password)
    ProgressBar pbProgress;
    String url;
    private final BroadcastReceiver receiver = new ProductDetailFinishReceiver(this);

    /**
     * 以 utf-8 解码网址，失败时返回 null
     */
    public static String decodeUrl(final String url) {
        // URLDecoder turns %XX sequences and "+" into characters, so "a%20b+c" becomes "a b c".
        // Java always supports UTF-8, so this charset does not lead to the null return.
        String result = null;
        try {
            result = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private IntentFilter buildIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // Only the ACTION_ALL_FSINH broadcast reaches the receiver.
        intentFilter.addAction(ACTION_ALL_FSINH);
        return intentFilter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_problemfeedback);
        ButterKnife.bind(this);
        registerReceiver(receiver, buildIntentFilter());
        mTitle.setText("产品详情");
        url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
        // 设置WebChromeClient对象
        mWebView.setWebChromeClient(new ProductDetailChromeClient(this));
        // 启用javascript
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 如果设置为false，则不能放大或缩小网页
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setUseWideViewPort(true);
        // 自适应屏幕
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load fetch the page from the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebViewClient(new ProductDetailWebViewClient(this));
    }

    @OnClick(R.id.title_left)
    void left() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(receiver);
    }
}
