/*
 * Sets up a screen with one pay button. onCreate creates the WeChat API object and gives the
 * button a PayClickListener, while a runnable and a handler, both built with this activity, are
 * created as fields.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import galralor.test.com.gps.R;

public class PayActivity extends BaseActivity {
	IWXAPI wxApi;
	
	Runnable checkPayRunnable = new CheckPayRunnable(this);
	
	Handler payHandler = new PayHandler(this);

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setContentView(R.layout.pay);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		Button payBtn = (Button) findViewById(R.id.appay_btn);
		payBtn.setOnClickListener(new PayClickListener(this));
	}

}
