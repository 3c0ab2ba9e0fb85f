/*
 * ButterKnife.bind must follow setContentView, because the generated binder looks up its ids in
 * that layout. Both exit paths send the same ACTION_ALL_FSINH broadcast, so any screen registered
 * for it hears about the exit whichever way the user leaves.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

/**
 * Shows the amount and payment type passed in the intent. Leaving by either the close button or
 * Back broadcasts ACTION_ALL_FSINH, which closes the payment screens.
 */
public class PaymentSuccessActivity extends BaseActivity {
	@Bind(R.id.dialog)
	TextView mPaymoney;
	@Bind(R.id.mylogo)
	TextView Paymoneytwo;// 支付款项
	@Bind(R.id.sidrbar)
	TextView pay_tpye_textview;// 支付种类

	String payType, money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_start);
		ButterKnife.bind(this);
		// A missing extra gives null, and the concatenation below would then show "-null".
		money = getIntent().getStringExtra("money");
		payType = getIntent().getStringExtra("pay_type");
		mPaymoney.setText(money);
		// The second view shows the amount as a deduction, so "30" is shown as "-30".
		Paymoneytwo.setText("-" + money);// 支付款项
		pay_tpye_textview.setText(payType);
	}

	@OnClick(R.id.country_lvcountry)
	void title_right() {
		Intent intent = new Intent();
		intent.setAction(ACTION_ALL_FSINH);
		// The broadcast is sent before finish, so receivers learn of the exit even as this screen
		// closes.
		sendBroadcast(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				Intent intent = new Intent();
				intent.setAction(ACTION_ALL_FSINH);
				sendBroadcast(intent);
				break;
		}
		// Back is not consumed: after broadcasting, super still handles the key, which by default
		// finishes the activity.
		return super.onKeyDown(keyCode, event);
	}
}
