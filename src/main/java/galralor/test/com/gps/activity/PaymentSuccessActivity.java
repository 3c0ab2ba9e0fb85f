/*
 * Confirms a finished payment by showing the "money" extra twice, once plain and once prefixed
 * with a minus sign, along with the "pay_type" extra. Leaving through the right title button or
 * the back key broadcasts ACTION_FSINH before the screen closes.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

public class PaymentSuccessActivity extends BaseActivity {
	
	@Bind(R.id.pay_money)
	TextView mPaymoney;
	
	@Bind(R.id.pay_money_two)
	TextView Paymoneytwo;
	
	@Bind(R.id.pay_tpye_textview)
	TextView pay_tpye_textview;
	
	String money;
	String payType;
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setContentView(R.layout.activity_successful_payment);
		ButterKnife.bind(this);
		initStatusBar();

		money = getIntent().getStringExtra("money");
		payType = getIntent().getStringExtra("pay_type");

		mPaymoney.setText(money);

		// A null money extra would show as "-null", because string concatenation prints null.
		Paymoneytwo.setText("-"+money);
		pay_tpye_textview.setText(payType);

	}

	@OnClick(R.id.title_right)
	void title_right() {
		Intent intent = new Intent();
		// Both the button and the back key broadcast ACTION_FSINH so listening payment screens
		// close too.
		intent.setAction(ACTION_FSINH);
		sendBroadcast(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent();
			intent.setAction(ACTION_FSINH);
			sendBroadcast(intent);
			break;
		}
		// Other keys fall through; super still handles back, which finishes the activity by
		// default.
		return super.onKeyDown(keyCode, event);
	}

}
