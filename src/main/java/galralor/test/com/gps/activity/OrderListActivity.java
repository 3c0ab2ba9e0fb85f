/*
 * Shows a paged list of recharge records. onCreate binds the views, creates an empty orderList and
 * sends the first request. It then builds the adapter on that same list object, so changes to
 * orderList show once notifyDataSetChanged runs. Each request uses the current list length as the
 * paging offset. Pull-to-refresh and load-more both wait two seconds on the main-thread handler,
 * and updateListView resets the list view's refresh state and redraws.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import galralor.test.com.gps.R;
import galralor.test.com.gps.adapter.OrderDetailAdapter;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.library.OnXListViewListener;
import galralor.test.com.gps.library.PullToRefreshSwipeMenuListView;
import galralor.test.com.gps.library.RefreshTimeUtils;
import galralor.test.com.gps.model.UserProfile;

public class OrderListActivity extends BaseActivity implements OnXListViewListener {

	@Bind(R.id.title)
	TextView mTitle;

	/**
	 * Page size, sent as the "number" parameter.
	 */
	private int number = 8;
	List<UserProfile> orderList;
	OrderDetailAdapter mAdapter;
	private Handler handler;

	@Bind(R.id.listView)
	PullToRefreshSwipeMenuListView mListView;

	/**
	 * Converts dp to whole pixels using the screen density, truncating the float result; for
	 * example, 10 dp at density 1.5 gives 15.
	 */
	final int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int px = (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
						displayMetrics);
		return px;
	}

	private RequestParams buildRequestParams() {
		RequestParams params = new RequestParams();
		params.put("MEMBER_ID", MyApplication.memberId);
		params.put("SESSION_ID", MyApplication.sessionId);
		// The offset is the count already loaded: with 16 rows held and number 8, the request
		// sends line=16 and number=8.
		params.put("line", orderList.size() + "");
		params.put("number", number + "");
		Log.i("SettingActivity：", " 查看充值记录接口"+MyApplication.memberId+" "+orderList.size()+" "+number);
		return params;
	}

	final void requestOrders() {
		AsyncHttpClient mClient = new AsyncHttpClient();
		RequestParams params = this.buildRequestParams();
		mClient.post(ApiUrls.recordUrl, params, new OrderRechargeQueryCallback(OrderListActivity.this));
	}

	final void updateListView() {
		mListView.setRefreshTime(RefreshTimeUtils.getRefreshTime(this));
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {
		// Posts TimeRefreshTask with a 2000 ms delay on handler, which is only created near the
		// end of onCreate.
		handler.postDelayed(new TimeRefreshTask(this), 2000);

	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new RefreshTask(this), 2000);
	}
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setContentView(R.layout.activity_orderdeail);
		ButterKnife.bind(this);
		initStatusBar();
		mTitle.setText("充值记录");
		orderList = new ArrayList<UserProfile>();
		// Runs before the adapter exists; orderList is already created, so buildRequestParams can
		// read its size, which is 0 on this first call.
		requestOrders();
		mAdapter = new OrderDetailAdapter(this, orderList);
		mListView.setAdapter(mAdapter);
		// 允许下拉刷新
		mListView.setPullRefreshEnable(true);
		// 允许上拉加载
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
		handler = new Handler();

		new OrderDeleteMenuCreator(this);

		mListView.setOnItemClickListener(new OrderItemClickListener(this));
	}

	@OnClick(R.id.title_left)
	void titleleft() {
		finish();
	}

}
