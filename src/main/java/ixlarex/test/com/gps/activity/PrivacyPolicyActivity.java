/*
 * Shows the privacy policy in a WebView under a fixed title. The page is loaded from the server
 * named by the "gps.server" system property, or from a built-in default when that property is
 * unset.
 */
package ixlarex.test.com.gps.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

/**
 * 隐私政策Activity
 */
public class PrivacyPolicyActivity extends BaseActivity {

	@Bind(R.id.webview)
	WebView webview;
	@Bind(R.id.title)
	TextView mTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_payment_type);
		ButterKnife.bind(this);
		mTitle.setText("隐私政策");

		// The policy path is appended to the base, so the base must not end with a slash or the
		// path gets a double slash.
		webview.loadUrl(System.getProperty("gps.server", "http://www.gps-service.example") + "/upload/privacy/privacy.html");
	}

	@OnClick(R.id.title_left)
	void left() {
		finish();
	}
}
