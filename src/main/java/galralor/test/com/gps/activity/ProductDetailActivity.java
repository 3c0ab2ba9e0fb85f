/*
 * Opens the page whose address arrives in the url extra inside a web view with zoom, wide viewport
 * and no caching, under a titled bar. A receiver registered in onCreate and unregistered in
 * onDestroy listens for the inherited ACTION_FSINH action while the screen exists.
 */
package galralor.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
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

public class ProductDetailActivity extends BaseActivity{
	@Bind(R.id.title)
	TextView mTitle;
	@Bind(R.id.webview)
	WebView mWebView;
	@Bind(R.id.pb_progress)
	ProgressBar pbProgress;
	String url;
	private final BroadcastReceiver receiver = new ProductDetailCloseReceiver(this);
	/**
	 * URL-decodes s as UTF-8, so "a%20b+c" becomes "a b c"; it returns null only if the encoding
	 * is rejected.
	 */
	public static  String decodeUrl(String s){
		String url = null;
		try {
			url = URLDecoder.decode(s, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}
	private IntentFilter buildIntentFilter() {

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_FSINH);
		return intentFilter;
	}

	@OnClick(R.id.title_left)
	void left(){
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_details);
		ButterKnife.bind(this);
		initStatusBar();
		registerReceiver(receiver, buildIntentFilter());
		mTitle.setText("产品详情");
		url=getIntent().getStringExtra("url");
		mWebView.loadUrl(url);
		mWebView.setWebChromeClient(new ProductDetailWebChromeClient(this));
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSupportZoom(true); //支持缩放
		// A wide viewport together with overview mode lays the page out at its own width and
		// starts zoomed out to fit the screen.
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		// Every load goes to the network rather than the local cache.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebView.setWebViewClient(new ProductDetailWebViewClient(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
