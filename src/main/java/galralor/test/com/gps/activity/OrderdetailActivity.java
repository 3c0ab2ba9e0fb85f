/*
 * Shows one order's details. After binding views, it reads the "money", "time" and "TRADE_NO"
 * string extras from the launching intent and puts them into the three text views. The left title
 * button closes the screen.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

public class OrderdetailActivity extends BaseActivity {

	String money;
	String time;
	String tradeNo;

	@Bind(R.id.title)
	TextView mtitle;

	@Bind(R.id.order_money)
	TextView ordermoney;

	@Bind(R.id.order_time)
	TextView ordertime;

	@Bind(R.id.order_id)
	TextView order_id;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setContentView(R.layout.activity_order);
		ButterKnife.bind(this);
		initStatusBar();
		mtitle.setText("订单详情");
		// getStringExtra returns null for a missing key, and setText with null shows an empty
		// field.
		money = getIntent().getStringExtra("money");
		time = getIntent().getStringExtra("time");
		tradeNo = getIntent().getStringExtra("TRADE_NO");

		ordermoney.setText(money);
		ordertime.setText(time);
		order_id.setText(tradeNo);

	}

	@OnClick(R.id.title_left)
	void titleleft() {
		finish();
	}

}
