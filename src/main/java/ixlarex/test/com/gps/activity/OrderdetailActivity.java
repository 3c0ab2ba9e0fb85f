/*
 * Order detail screen that shows the amount, time and trade number passed in as the intent extras
 * "money", "time" and "TRADE_NO", with a back button that finishes it.
 */
package ixlarex.test.com.gps.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

public class OrderdetailActivity extends BaseActivity {
	@Bind(R.id.voice_prompt)
	TextView ordermoney;
	@Bind(R.id.Voice_relative)
	TextView ordertime;
	@Bind(R.id.voice_text)
	TextView order_id;
	@Bind(R.id.title)
	TextView mtitle;

	String money;
	String time;
	String tradeNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_newsset);
		// Binding must follow setContentView so that the views exist.
		ButterKnife.bind(this);

		mtitle.setText("订单详情");
		// getStringExtra returns null for a missing extra, and setText(null) leaves that field
		// empty.
		money = getIntent().getStringExtra("money");
		time = getIntent().getStringExtra("time");
		tradeNo = getIntent().getStringExtra("TRADE_NO");
		ordermoney.setText(money);
		ordertime.setText(time);
		order_id.setText(tradeNo);
	}

	@OnClick(R.id.title_left)
	void titleleft() {
		this.finish();
	}
}
