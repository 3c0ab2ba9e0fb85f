/*
 * Shows the message list in a pull-to-refresh list with swipe menus, backed by the static items
 * list. Requests go out as AsyncHttpClient posts built from MyApplication.memberId and sessionId,
 * and replies come back through handler classes that receive this fragment. finishRefresh stops
 * the refresh and load-more indicators and redraws the list. onCreateView binds mListView, and
 * onActivityCreated must run after it to create the handler, adapter, menus and listeners and to
 * register the broadcast receiver, which onDestroy unregisters.
 */
package galralor.test.com.gps.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import galralor.test.com.gps.R;
import galralor.test.com.gps.adapter.NewListAdapter;
import galralor.test.com.gps.api.ApiUrls;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.library.OnXListViewListener;
import galralor.test.com.gps.library.PullToRefreshSwipeMenuListView;
import galralor.test.com.gps.library.RefreshTimeUtils;
import galralor.test.com.gps.model.SessionInfo;
import galralor.test.com.gps.utils.BroadcastActions;

/**
 * 消息列表界面
 */
public class NewsListFragment extends Fragment implements View.OnClickListener, OnXListViewListener {
    /**
     * Created in onActivityCreated before this fragment is set as the list listener, so onRefresh
     * and onLoadMore find it already set.
     */
    private Handler handler;
    @Bind(R.id.listView)
    PullToRefreshSwipeMenuListView mListView;
    /**
     * Static list shared by every instance; it survives recreation of the fragment.
     */
    static List<SessionInfo> items = new ArrayList<SessionInfo>();
    NewListAdapter adapter;
    /**
     * Index of the row whose delete was triggered; -1 means none is selected.
     */
    int selectedPosition;

    // 广播接收者
    private BroadcastReceiver receiver = new NewsListAlarmReceiver(this);

    // dip匹配屏幕分辨率
    int dipToPx(int dip) {
        // Converts dp to pixels with the current display density and truncates the result, e.g. 70
        // dp at density 1.5 gives 105 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getResources().getDisplayMetrics());
    }


    final void requestNewsByDate(String date) {
        new AsyncHttpClient().post(ApiUrls.delWarningDateUrl, buildDateParams(date), new NewsListDeleteHandler(this));
    }


    private RequestParams buildNewsListParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        // The offset is the number of items already held, so pages stack. With 16 items loaded,
        // the next call asks for start 16, count 8; after items.clear() it starts again at 0.
        params.put("start", items.size() + "");
        params.put("count", "8");
        System.out.println("我要炸了 " + MyApplication.memberId + "  " + items.size());
        return params;
    }

    final void requestNewsList() {
        new AsyncHttpClient().post(ApiUrls.getWarningUrl, buildNewsListParams(), new NewsListLoadHandler(this));
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one was active, stamps the
     * refresh time and redraws from items.
     */
    final void finishRefresh() {
        // 设置刷新时间
        mListView.setRefreshTime(RefreshTimeUtils.getRefreshTime(getActivity()));

        // 标记刷新完成
        mListView.stopRefresh();
        mListView.stopLoadMore();

        // 通知数据显示更新
        adapter.notifyDataSetChanged();
    }


    final void requestNewsSummary() {
        new AsyncHttpClient().post(ApiUrls.delAllWarningUrl, buildMemberParams(), new NewsListClearHandler(this));
    }


    final void requestNewsFlags() {
        new AsyncHttpClient().post(ApiUrls.editWarningStateUrl, buildSessionParams(), new NewsListAlarmReadHandler(this));
    }

    /**
     * Sends the same MEMBER_ID and SESSION_ID pair as buildSessionParams; the two differ only in
     * which request uses them.
     */
    public RequestParams buildMemberParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        return params;
    }

    public RequestParams buildDateParams(String date) {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("date", date);
        return params;
    }

    public RequestParams buildSessionParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        return params;
    }

    @Override
    public void onRefresh() {
        // Refresh work runs as a task posted two seconds later on handler, not at once.
        handler.postDelayed(new NewsListRefreshTask(this), 2000);
    }

    @Override
    public void onLoadMore() {
        // Loading the next page waits for the same two-second delay.
        handler.postDelayed(new NewsListReloadTask(this), 2000);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handler = new Handler();

        // A new adapter is built over the same static items each time.
        adapter = new NewListAdapter(getActivity(), items);
        mListView.setAdapter(adapter);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);

        // 注册广播接收
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BaseActivity.NEWS_LIST);
        intentFilter.addAction(BroadcastActions.ACTION_NEWS_ALARM);
        // The receiver listens for NEWS_LIST, which NewsActivity's delete-all button broadcasts,
        // and for the news-alarm action.
        getActivity().registerReceiver(receiver, intentFilter);

        // 触发删除的行
        selectedPosition = -1;

        // The swipe menu creator, the menu click handler and the item click handler each receive
        // this fragment.
        NewsListSwipeMenuCreator menuCreator = new NewsListSwipeMenuCreator(this);

        mListView.setMenuCreator(menuCreator);
        mListView.setOnMenuItemClickListener(new NewsListDeleteDialogHandler(this));
        mListView.setOnItemClickListener(new NewsListItemClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12:
                // Only request code 12 with RESULT_FIRST_USER resets the list: items is emptied,
                // the adapter redrawn, then the first page is requested from offset 0. Any other
                // result leaves the list unchanged.
                if (requestCode == 12 && resultCode == Activity.RESULT_FIRST_USER) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    requestNewsList();
                    System.out.println("返回");
                }
                ;
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deleteAll:
                // The clear-all confirmation appears only while MyApplication.deleteMode is true;
                // otherwise the click does nothing.
                if (MyApplication.deleteMode) {
                    // 删除所有消息
                    AlertDialog.Builder dialog = new AlertDialog.Builder(
                            getActivity());
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("是否要清空所有数据");
                    dialog.setNegativeButton("取消", new NewsListDialogCancelListener(this));
                    dialog.setPositiveButton("确定", new NewsListDialogConfirmListener(this));
                    dialog.show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates and binds; everything that uses mListView waits for onActivityCreated.
        View newsmaineview = inflater.inflate(R.layout.activity_news_list,null);
        ButterKnife.bind(this,newsmaineview);
        return newsmaineview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, on the same activity.
        getActivity().unregisterReceiver(receiver);
    }
}
