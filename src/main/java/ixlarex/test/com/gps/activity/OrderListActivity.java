/*
 * Recharge record list with pull-to-refresh and load-more. onCreate creates an empty list,
 * requests the first page, and attaches an adapter over that same list. buildChargeParams pages by
 * sending line as the number of records already held and number as 8. Pull gestures post delayed
 * runnables, and finishRefresh stops both indicators and redraws the rows.
 */
package ixlarex.test.com.gps.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import ixlarex.test.com.gps.adapter.TripReportAdapter;
import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.library.PullToRefreshSwipeMenuListView;
import ixlarex.test.com.gps.library.RefreshTimeHelper;
import ixlarex.test.com.gps.library.XListViewListener;
import ixlarex.test.com.gps.model.SpeedInfo;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import galralor.test.com.gps.R;

public class OrderListActivity extends BaseActivity implements XListViewListener {

	@Bind(R.id.listView)
	PullToRefreshSwipeMenuListView mListView;
	@Bind(R.id.title)
	TextView mTitle;

	/**
	 * Instance list shared with the adapter; its size is the offset for the next page.
	 */
	List<SpeedInfo> orders;
	/**
	 * Rows requested per page.
	 */
	private int pageSize = 8;
	private Handler handler;
	TripReportAdapter adapter;

	final int toPixels(final int dipValue) {
		final DisplayMetrics metrics = this.getResources()
				.getDisplayMetrics();
		final int value = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
		return value;
	}

	private RequestParams buildChargeParams() {
		RequestParams p = new RequestParams();
		p.put("MEMBER_ID", MyApplication.memberId);
		p.put("SESSION_ID", MyApplication.sessionId);
		p.put("line", orders.size() + "");
		p.put("number", pageSize + "");
		Log.i("SettingActivity：", " 查看充值记录接口"+MyApplication.memberId + " "+orders.size() +" "+pageSize);
		return p;
	}

	final void requestChargeRecords() {

		AsyncHttpClient http = new AsyncHttpClient();
		http.post(ApiUrls.getRecordUrl, buildChargeParams(),
				new OrderListQueryCallback(this));
	}

	final void finishRefresh() {
		mListView.setRefreshTime(RefreshTimeHelper
				.getRefreshTime(this));
		mListView.stopRefresh();
		mListView.stopLoadMore();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {
		// Both gestures wait 2000 ms on the handler before their runnable runs.
		handler.postDelayed(new OrderListTimeRefreshRunnable(this), 2000);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new OrderListRefreshRunnable(this), 2000);
	}

	@OnClick(R.id.title_left)
	void titleleft() {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_order);
		ButterKnife.bind(this);
		mTitle.setText("充值记录");
		orders = new ArrayList<SpeedInfo>();
		requestChargeRecords();
		adapter = new TripReportAdapter(this, orders);
		
		mListView.setAdapter(adapter);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
		// handler is set in onCreate, before any pull gesture can call onRefresh or onLoadMore.
		handler = new Handler();
		new OrderListDeleteMenuCreator(this);
		mListView
				.setOnItemClickListener(new OrderListItemClickListener(this));
	}
}
