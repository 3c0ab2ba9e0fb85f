/*
 * Shows a paged list of TrackRecord items with pull-to-refresh and load-more, backed by a static
 * list that every instance shares. onActivityCreated attaches the adapter, the swipe menu, the
 * click listeners and a broadcast receiver. Pull gestures post delayed runnables. loadNewsList
 * asks for the next page, using the current list size as its start and 8 as its count. The other
 * request helpers post member and session ids to further endpoints, each with its own callback.
 * finishRefresh stops the list's indicators and redraws the rows.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ixlarex.test.com.gps.adapter.NewListAdapter;
import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.library.PullToRefreshSwipeMenuListView;
import ixlarex.test.com.gps.library.RefreshTimeHelper;
import ixlarex.test.com.gps.library.XListViewListener;
import ixlarex.test.com.gps.model.TrackRecord;
import ixlarex.test.com.gps.utils.ActionConstants;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import galralor.test.com.gps.R;

public class NewsListFragment extends Fragment implements View.OnClickListener,
		XListViewListener {
	/**
	 * The generated ViewBinder fills this during ButterKnife.bind in onCreateView, so it is
	 * non-null from onActivityCreated on. It is package-private because that binder assigns it
	 * directly.
	 */
	@Bind(R.id.listView)
	PullToRefreshSwipeMenuListView mListView;
	/**
	 * Created in onActivityCreated; onRefresh and onLoadMore need it to be set first.
	 */
	private Handler handler;
	/**
	 * Static, so the list outlives the fragment instance; a recreated fragment starts paging
	 * from whatever is already held.
	 */
	static List<TrackRecord> newsList = new ArrayList<TrackRecord>();
	NewListAdapter adapter;
	int position;
	/**
	 * Registered in onActivityCreated for two actions and unregistered in onDestroy.
	 */
	private BroadcastReceiver receiver = new NewsReceiver(this);

	int toPixels(final int dipValue) {
		final DisplayMetrics metrics = this.getResources()
				.getDisplayMetrics();
		final int value = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
		return value;
	}

	/**
	 * Asks for the next page. With 16 records held, buildNewsParams sends start 16 and count 8;
	 * after a clear it sends start 0.
	 */
	final void loadNewsList() {
		AsyncHttpClient client = new AsyncHttpClient();
		String url = ApiUrls.getWarningUrl;
		client.post(url, buildNewsParams(), new ReportListCallback(this));
	}

	final void loadNewsByDate(final String date) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(ApiUrls.delWarningDateUrl, buildDateParams(date),
				new DeleteReportCallback(this));
	}

	/**
	 * Stamps the header with the stored refresh time, stops both the pull-down and load-more
	 * indicators, and has the adapter redraw from newsList.
	 */
	final void finishRefresh() {
		mListView.setRefreshTime(RefreshTimeHelper
				.getRefreshTime(getActivity()));
		mListView.stopRefresh();
		mListView.stopLoadMore();
		adapter.notifyDataSetChanged();
	}

	final void requestUnreadNews() {
		new AsyncHttpClient().post(ApiUrls.editWarningStateUrl, buildSessionParams(),
				new MarkReadCallback(this));
	}

	final void requestNewsCount() {
		new AsyncHttpClient().post(ApiUrls.delAllWarningUrl, buildMemberParams(),
				new NewsCountCallback(this));
	}

	private RequestParams buildNewsParams() {
		RequestParams params = new RequestParams();
		params.put("MEMBER_ID", MyApplication.memberId);
		params.put("SESSION_ID", MyApplication.sessionId);
        // start is read when the request is built, because the list grows between pages; count
        // stays fixed at 8.
        params.put("start",newsList.size()+"");
        params.put("count","8");
		System.out.println("我要炸了 "+ MyApplication.memberId + "   "+newsList.size());
		return params;
	}

	public RequestParams buildSessionParams() {
		RequestParams p = new RequestParams();
		p.put("MEMBER_ID", MyApplication.memberId);
		p.put("SESSION_ID", MyApplication.sessionId);
		return p;
	}

	public RequestParams buildDateParams(String date) {
		RequestParams p = new RequestParams();
		p.put("MEMBER_ID", MyApplication.memberId);
		p.put("SESSION_ID", MyApplication.sessionId);
		p.put("date", date);
		return p;
	}

	public RequestParams buildMemberParams() {
		RequestParams p = new RequestParams();
		p.put("MEMBER_ID", MyApplication.memberId);
		p.put("SESSION_ID", MyApplication.sessionId);
		return p;
	}

	@Override
	public void onRefresh() {
		// Runs the refresh runnable 2000 ms later on the handler's thread; onLoadMore uses the
		// same delay.
		handler.postDelayed(new RefreshReportRunnable(this), 2000);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new ReloadReportRunnable(this), 2000);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		handler = new Handler();
		// The adapter wraps the static list itself, so any change to newsList shows after
		// notifyDataSetChanged.
		adapter = new NewListAdapter(getActivity(), newsList);
		mListView.setAdapter(adapter);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
		IntentFilter filten = new IntentFilter();
		filten.addAction(BaseActivity.ACTION_NEWS_LIST);
		filten.addAction(ActionConstants.ACTION_REFRESH);
		// onDestroy unregisters through getActivity() again, so the receiver stays tied to the
		// host activity.
		getActivity().registerReceiver(receiver, filten);
		position = -1;
		// step 1. create a MenuCreator
		DeleteMenuCreator2 creator = new DeleteMenuCreator2(NewsListFragment.this);
		mListView.setMenuCreator(creator);
		// step 3. listener item click event
		mListView
				.setOnMenuItemClickListener(new SwipeDeleteListener(
						this));

		mListView.setOnItemClickListener(new NewsItemClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 12:
			if (requestCode == 12 && resultCode == getActivity().RESULT_FIRST_USER) {
				// Clearing first makes buildNewsParams send start 0, so the reload fetches the
				// first page instead of appending.
				newsList.clear();
				adapter.notifyDataSetChanged();
				loadNewsList();
				System.out.println("返回");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mileage:
			// The clear-all confirmation appears only when MyApplication.s is true; otherwise the
			// click does nothing.
			if (MyApplication.s == true) {
				AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
				build.setTitle("温馨提示");
				build.setMessage("是否要清空所有数据");
				build.setNegativeButton("取消",new CancelClearListener(
						this));
				build.setPositiveButton("确定",new ConfirmClearListener(
						this));
				build.show();
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, then bound so that mListView is filled before
		// onActivityCreated runs.
		View view = inflater.inflate(R.layout.activity_news_detail, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.getActivity().unregisterReceiver(receiver);
	}
}
