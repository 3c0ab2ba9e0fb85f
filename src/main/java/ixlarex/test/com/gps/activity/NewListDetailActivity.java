/*
 * Lists an account's warnings for one day, given by the time extra in yyyy-MM-dd form, in a
 * pull-to-refresh list with swipe menus. Pages are fetched by posting the session ids, the current
 * list size as offset and a page size of 8 to the warning detail URL; pulling down or up waits two
 * seconds and then runs a reload task. Row actions post either a delete request or an edit request
 * for one entry, and callback classes handle the replies. Leaving by the back key or the title
 * button returns result code 1.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import ixlarex.test.com.gps.adapter.NewDetailAdapter;
import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.library.PullToRefreshSwipeMenuListView;
import ixlarex.test.com.gps.library.RefreshTimeHelper;
import ixlarex.test.com.gps.library.XListViewListener;
import ixlarex.test.com.gps.model.VehicleInfo;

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
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class NewListDetailActivity extends BaseActivity implements XListViewListener {
    @Bind(R.id.listView)
    PullToRefreshSwipeMenuListView mlistView;
    @Bind(R.id.title)
    TextView mTitle;
    NewDetailAdapter adapter;
    private Handler handler;
    /**
     * Null until onCreate creates it; its size is the offset for the next page, so it must be
     * emptied before reloading from the start.
     */
    List<VehicleInfo> warningList = null;
    String time;
    int position;

    /**
     * Sends one id with the member and session ids to delWarningUrl; DeleteRecordCallback handles
     * the reply.
     */
    void requestWarningDetail(final String warningId) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.delWarningUrl, buildWarningParams(warningId), new DeleteRecordCallback(this));
    }

    /**
     * dp转换成 px
     */
    final int dpToPx(int dp) {
        // Scales by display density and truncates: 70 dp at density 1.5 gives 105 px, at density
        // 2.75 gives 192.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }

    private RequestParams buildWarningParamsById(int position) {
        // position is one-based relative to warningList: position 1 reads index 0, so it must lie
        // between 1 and the list size.
        VehicleInfo info = warningList.get(position - 1);
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        // The entry's getVin value is what goes out as WARNING_ID.
        params.put("WARNING_ID", info.getVin());
        System.out.println("我要炸了 " + MyApplication.memberId + "  " + info.getVin());
        return params;
    }

    /**
     * 移除告警  传id
     */
    final void requestWarningRemove(final int position) {
        AsyncHttpClient client = new AsyncHttpClient();
        // ReadStatusCallback is handed the same one-based position that built the request.
        client.post(ApiUrls.editWarningUrl, buildWarningParamsById(position), new ReadStatusCallback(this, position));
    }

    private RequestParams buildListParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        // line is the offset: with 16 entries loaded, the next request asks for 8 more starting at
        // 16.
        params.put("line", warningList.size() + "");
        params.put("number", "8");
        params.put("date", time);
        System.out.println("我要炸了 " + MyApplication.memberId + "  ");
        return params;
    }

    /**
     * load  list
     */
    final void loadList() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.warningDetailUrl, buildListParams(), new WarningQueryCallback(this));
    }

    final void finishListRefresh() {
        // Updates the refresh time label, stops both the header and the footer indicators, then
        // has the adapter redraw its rows.
        mlistView.setRefreshTime(RefreshTimeHelper.getRefreshTime(this));
        mlistView.stopRefresh();
        mlistView.stopLoadMore();
        adapter.notifyDataSetChanged();
    }

    public RequestParams buildWarningParams(String vehicleId) {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("WARNING_ID", vehicleId);
        return params;
    }

    @Override
    public void onRefresh() {
        // 延时2秒后重新请求列表
        handler.postDelayed(new ClearAndReloadTask(this), 2000);

    }

    @Override
    public void onLoadMore() {
        // 延时2秒后加载更多
        handler.postDelayed(new ReloadTask(this), 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_news_list);
        ButterKnife.bind(this);
        handler = new Handler();
        // Must exist before loadList, which reads its size for the offset.
        warningList = new ArrayList<>();
        // time must also be set before loadList, because it is sent as the date parameter.
        this.time = this.getIntent().getStringExtra("time");
        loadList();
        mlistView.setPullRefreshEnable(true);
        mlistView.setPullLoadEnable(true);
        mlistView.setXListViewListener(this);
        adapter = new NewDetailAdapter(getApplicationContext(), warningList);
        mlistView.setAdapter(adapter);

        String dateString = time;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH counts from 0, so a March value gives 2, and the +1 below makes the
            // title show 3月.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            System.out.println("时间 ：" + month + day);
            mTitle.setText((month + 1) + "月" + day + "日");
        } catch (ParseException e) {
            e.printStackTrace();
        }


        position = -1;
        // 侧滑菜单
        DeleteMenuCreator creator = new DeleteMenuCreator(this);

        mlistView.setMenuCreator(creator);

        mlistView.setOnMenuItemClickListener(new DeleteConfirmListener(this));

        mlistView.setOnItemClickListener(new ItemClickListener(this));

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent i = new Intent();
                // Result code 1 with an empty intent; titleleft returns the same result.
                setResult(1, i);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing resets the offset to 0, so the reload fetches the first page again instead of
        // appending to old entries.
        warningList.clear();
        adapter.notifyDataSetChanged();

        loadList();
    }

    @OnClick(R.id.title_left)
    void titleleft() {
        Intent i = new Intent();
        setResult(1, i);
        finish();
    }
}
