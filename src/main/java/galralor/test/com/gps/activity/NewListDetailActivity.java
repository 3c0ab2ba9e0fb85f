/*
 * Shows warning reports for the date given in the "time" intent extra, in a pull-to-refresh list
 * with swipe menus. requestList posts the member, session, date and paging values to
 * warningDetailUrl, with line set to the number of items already held and a page size of eight;
 * items is the list the adapter displays. onLoadComplete stops both pull indicators and redraws
 * the list. requestWarning and requestDetail post a single warning id to editWarningUrl and
 * delWarningUrl. The title button and the back key both set result code 1 before finishing.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import galralor.test.com.gps.R;
import galralor.test.com.gps.adapter.NewDetailAdapter;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.library.OnXListViewListener;
import galralor.test.com.gps.library.PullToRefreshSwipeMenuListView;
import galralor.test.com.gps.library.RefreshTimeUtils;
import galralor.test.com.gps.model.ReportData;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class NewListDetailActivity extends BaseActivity implements OnXListViewListener {

    @Bind(R.id.listView)
    PullToRefreshSwipeMenuListView mlistView;
    /**
     * Built in onCreate over items, so changes to items appear after notifyDataSetChanged.
     */
    NewDetailAdapter adapter;
    @Bind(R.id.title)
    TextView mTitle;
    private Handler handler;
    /**
     * Created in onCreate; requestList and buildWarningParams read it and must not run before
     * then.
     */
    List<ReportData> items = null;
    int selectedPosition;
    String time;

    /**
     * Posts the given id as WARNING_ID to delWarningUrl and hands the reply to
     * DeleteWarningCallback.
     */
    void requestDetail(String warningId) {
        new AsyncHttpClient().post(ApiUrls.delWarningUrl, buildDetailParams(warningId), new DeleteWarningCallback(this));
    }

    /**
     * Converts dp to pixels for the current screen density, truncating the result: 90 dp at
     * density 2.0 gives 180.
     */
    final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    private RequestParams buildWarningParams(int position) {
        // Positions are one ahead of items, so position 1 reads items.get(0), and position 0
        // throws IndexOutOfBoundsException.
        ReportData item = items.get(position - 1);
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        // WARNING_ID is filled from the item's getImei value.
        params.put("WARNING_ID", item.getImei());
        System.out.println("我要炸了 " + MyApplication.memberId + "  " + item.getImei());
        return params;
    }

    final void requestWarning(int position) {
        // The same position goes both into the request and to ReadStatusCallback.
        new AsyncHttpClient().post(ApiUrls.editWarningUrl, buildWarningParams(position), new ReadStatusCallback(this, position));

    }


    private RequestParams buildListParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        // line carries how many items are already loaded and number is fixed at 8, so after two
        // full pages the next call sends line = 16.
        params.put("line", "" + items.size());
        params.put("number", "8");
        params.put("date", time);
        System.out.println("我要炸了 " + MyApplication.memberId + "  ");
        return params;
    }

    final void requestList() {
        new AsyncHttpClient().post(ApiUrls.warningDetailUrl, buildListParams(), new WarningListCallback(this));
    }

    final void onLoadComplete() {
        // Resets both the refresh and load-more indicators before redrawing, so the list leaves
        // its loading state even when no rows were added.
        mlistView.setRefreshTime(RefreshTimeUtils.getRefreshTime(this));
        mlistView.stopRefresh();
        mlistView.stopLoadMore();
        adapter.notifyDataSetChanged();
    }


    public RequestParams buildDetailParams(String id) {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("WARNING_ID", id);
        return params;
    }

    @OnClick(R.id.title_left)
    void titleleft() {
        // Result code 1 with an empty intent; the back key returns the same result.
        setResult(1, new Intent());
        finish();

    }

    @Override
    public void onRefresh() {
        // The handler was created on the main thread in onCreate, so the task runs on it 2000 ms
        // later.
        handler.postDelayed(new NewListDetailRefreshTask(this), 2000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new NewListDetailReloadTask(this), 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_newsdetail);
        ButterKnife.bind(this);
        handler = new Handler();
        items = new ArrayList<ReportData>();
        // Expected as a yyyy-MM-dd string; it is sent as the date parameter and parsed below for
        // the title.
        time = getIntent().getStringExtra("time");
        // items already exists but is empty, so this first request sends line = 0.
        requestList();
        // 允许上拉加载
        mlistView.setPullRefreshEnable(true);
        mlistView.setPullLoadEnable(true);
        // 设置监听事件
        mlistView.setXListViewListener(this);
        adapter = new NewDetailAdapter(getApplicationContext(), items);
        mlistView.setAdapter(adapter);
        SimpleDateFormat sdf = null;
        String cur = time;
        // Calendar.MONTH counts from 0, so a March date yields 2 and the title shows 1 + 2 = 3
        // before 月.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        int month = 0, day = 0;
        try {
            Date date = sdf.parse(cur);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            System.out.println("时间 ：" + month + day);
            mTitle.setText((1 + month) + "月" + day + "日");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        selectedPosition = -1;
        DeleteMenuCreator dialog = new DeleteMenuCreator(this);
        mlistView.setMenuCreator(dialog);

        mlistView.setOnMenuItemClickListener(new ClearDataDialogShower(this));
        mlistView.setOnItemClickListener(new WarningItemClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(1, new Intent());
                finish();
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return from another activity the list is emptied and reloaded from the start, because
        // requestList sends items.size(), now 0, as line.
        items.clear();
        adapter.notifyDataSetChanged();
        requestList();
    }
}
