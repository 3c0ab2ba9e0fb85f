/*
 * Inflates the ok_dialog layout, creates a WeChat API instance for this activity, and hands clicks
 * on the line3 button to PayStartClickListener; paymentRunnable and paymentHandler are created
 * along with the activity.
 */
package ixlarex.test.com.gps.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import galralor.test.com.gps.R;

public class PayActivity extends BaseActivity {

	Runnable paymentRunnable = new PayRunnable(this);
	Handler paymentHandler = new PayHandler(this);
	IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ok_dialog);

		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

		((Button) findViewById(R.id.line3)).setOnClickListener(new PayStartClickListener(this));
	}
}
