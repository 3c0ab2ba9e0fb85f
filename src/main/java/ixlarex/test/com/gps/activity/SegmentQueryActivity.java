/*
 * Shows one day's recorded trips as a swipeable list under a summary header, and lets the owner
 * delete single points or the whole day. onCreate reads a cached JSON string from preferences and
 * turns each entry of its "map" array into a TrackPoint in routeSegments, which the adapter
 * displays. It then fills the header from the day's start time, end time and total distance.
 * Deletions and the history query each post form parameters to a server endpoint with
 * AsyncHttpClient and hand the reply to a separate callback class that holds this activity. The
 * clear button and the swipe menu are shown only when MyApplication.isOwner is set.
 */
package ixlarex.test.com.gps.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ixlarex.test.com.gps.adapter.SegmentauseyAdapter;
import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.library.PullToRefreshSwipeMenuListView;
import ixlarex.test.com.gps.model.TrackPoint;
import ixlarex.test.com.gps.utils.PrefsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import galralor.test.com.gps.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class SegmentQueryActivity extends Activity {

    @Bind(R.id.title)
    TextView mTitle;

    @Bind(R.id.listView)
    PullToRefreshSwipeMenuListView mListview;
    @Bind(R.id.country_lvcountry)
    TextView titleright;

    //每一段路程
    List<TrackPoint> routeSegments = null;
    /**
     * Day label taken from the "title" extra; it is shown in the title bar and sent as DATE when
     * the whole day is deleted.
     */
    String title;
    int selectedIndex = -1;
    /**
     * Holds a reference to routeSegments, so rows reach the screen by filling that list and
     * calling notifyDataSetChanged.
     */
    SegmentauseyAdapter adapter;

    /**
     * Set from the cached JSON's top-level startTime and endTime and shown in the header's icon
     * and title views.
     */
    String dayStartTime;
    String dayEndTime;
    String totalDistance;
    String intentStartTime,intentEndTime;

    String jsonStr;
    List<Object> items = null;
    private List<Object> pendingItems;

    /**
     * Converts density-independent pixels to pixels for this screen and truncates the result; for
     * example, 10 dip at density 1.5 gives 15 px.
     */
    int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    /**
     * Needs totalDistance, dayStartTime and dayEndTime to be parsed already, which is why onCreate
     * calls it after the JSON block.
     */
    private void bindHeaderView(View view) {
        RelativeLayout relative = ButterKnife.findById(view, R.id.relative);
        TextView iconView = ButterKnife.findById(view, R.id.iv_icon);
        TextView titleView = ButterKnife.findById(view, R.id.tv_title);
        TextView msgView = ButterKnife.findById(view, R.id.tv_msg);

        // totalDistance comes from "allDistence" in metres. If onCreate's JSON parse failed before
        // that key, this is null and the distance text is left unset.
        if (totalDistance != null) {
        // totalDistance must be numeric text, because parseDouble throws NumberFormatException
        // otherwise and nothing here catches it.
        double sumDouble = Double.parseDouble(totalDistance);
        // The cut-over is strict: 1000 stays "1000m", while 1560 becomes 1.56 and is formatted as
        // "1.6km".
        if (sumDouble > 1000) {
            DecimalFormat df = new DecimalFormat("0.0");
            sumDouble = sumDouble / 1000;
            msgView.setText("当天轨迹: " + df.format(sumDouble) + "km");
        } else {
            DecimalFormat df = new DecimalFormat("0");
            msgView.setText("当天轨迹: " + df.format(sumDouble) + "m");
        }
        }
        iconView.setText(dayStartTime);
        titleView.setText(dayEndTime);

        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header sits at position 0, so position 1 is the first segment row. Tapping
                // the header while scrolled down jumps back to that row; at the top it does
                // nothing.
                int position = mListview.getFirstVisiblePosition();
                if (position >= 1) {
                    mListview.setSelection(1);
                    return;
                }
            }
        });
    }

    /**
     * 根据 时间点id 删除 一个时间点 接口
     */
    void deleteNode(final TrackPoint routePoint) {
        // The node id travels in the TrackPoint's altitude field, where onCreate stored
        // "timeNodeId".
        String timeNodeId = routePoint.getAltitude();
        AsyncHttpClient mAsyncHttpClient = new AsyncHttpClient();
        RequestParams params = buildDeleteNodeParams(timeNodeId);
        String url = ApiUrls.editTimeNodeOneUrl;
        mAsyncHttpClient.post(url, params, new DeleteTraceCallback(this));
    }

    /**
     * Removes the whole day on the server, identified by member id, device IMEI and the title
     * date; the reply goes to DeleteDayTraceCallback.
     */
    final void deleteDayTrack() {
        AsyncHttpClient mAsyncHttpClient = new AsyncHttpClient();
        RequestParams params = buildDeleteDayParams();
        String url = ApiUrls.editTimeNodeAllUrl;
        mAsyncHttpClient.post(url, params, new DeleteDayTraceCallback(this));
    }

    public RequestParams buildDeleteDayParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("DATE", title);
        System.out.println("GPS删除一天轨迹接口 " + title);
        return params;
    }

    /**
     * Only the node id and the member id are sent; neither the day nor the device is part of a
     * single-node delete.
     */
    public RequestParams buildDeleteNodeParams(String timeNodeId) {
        RequestParams params = new RequestParams();
        params.put("TIME_NODE_ID", timeNodeId);
        params.put("MEMBER_ID", MyApplication.memberId);
        return params;
    }

    public RequestParams buildHistoryParams(String startTime, String endTime) {
        RequestParams params = new RequestParams();
        params.put("memberId", MyApplication.memberId);
        params.put("imei", MyApplication.imei);
        params.put("startDate", startTime);
        params.put("endDate", endTime);
        // sessionId is sent only with the history query, not with either delete request.
        params.put("sessionId", MyApplication.sessionId);
        Log.i("HistoricalActivity", "startTime  " + startTime + " endTime " + endTime + " " + MyApplication.memberId);
        return params;
    }

    void queryHistory(final String startTime, final String endTime) {
        AsyncHttpClient mAsyncHttpClient = new AsyncHttpClient();
        // Allows 60 000 ms, one minute, for the history reply.
        mAsyncHttpClient.setTimeout(60000);
        RequestParams params = buildHistoryParams(startTime, endTime);
        String url = ApiUrls.timeNodeUrl;
        mAsyncHttpClient.post(url, params, new HistoryTraceCallback(this));
    }

    // 点击左侧的箭头
    @OnClick(R.id.title_left)
    void left(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        System.out.println("执行在这");
        // The layout must be set before ButterKnife.bind, which looks up every bound view and
        // fails if one is absent.
        setContentView(R.layout.activity_security_setting);

        ButterKnife.bind(this);
        mListview.setPullRefreshEnable(false);
        mListview.setPullLoadEnable(false);

        titleright.setText("清空");
        // Without owner rights, the clear button keeps whatever visibility the layout gives it.
        if (MyApplication.isOwner) {
            titleright.setVisibility(View.VISIBLE);
        }

        routeSegments = new ArrayList<TrackPoint>();
        items = new ArrayList<Object>();
        pendingItems = new ArrayList<Object>();
        // An empty or absent cache yields "", which makes the JSONObject constructor throw; the
        // catch below then leaves the list empty and the header fields null.
        jsonStr = PrefsHelper.getInstance().getString("historical", "");
        title = getIntent().getStringExtra("title");
        intentStartTime = getIntent().getStringExtra("startTime");
        intentEndTime = getIntent().getStringExtra("endTime");
        mTitle.setText(title);

        adapter = new SegmentauseyAdapter(getApplicationContext(), routeSegments);
        try {
            routeSegments.clear();
            items.clear();
            JSONObject jsonObjectA = new JSONObject(jsonStr);
            JSONArray jsonstatuses = jsonObjectA.getJSONArray("map");
            dayStartTime = jsonObjectA.getString("startTime");
            dayEndTime = jsonObjectA.getString("endTime");
            totalDistance = jsonObjectA.getString("allDistence");
            System.out.println("全部里程：" + totalDistance);
            // A JSONException on any row stops the loop, but the rows added before it stay in the
            // list.
            for (int i = 0; i < jsonstatuses.length(); i++) { // 遍历JSONArray
                JSONObject jsonObject = jsonstatuses.getJSONObject(i);
                String startTimeIn = jsonObject.getString("startTime");
                String distence = jsonObject.getString("distance");
                String state = jsonObject.getString("nodeState");
                String endTimeOut = jsonObject.getString("time");
                String timeNodeId = jsonObject.getString("timeNodeId");
                System.out.println("时间" + startTimeIn + "  " + endTimeOut);

                // TrackPoint's fields are reused here: heading holds the segment start time,
                // accuracy its distance, altitude the time node id, timestamp the "time" value and
                // speed the node state.
                TrackPoint trackPoint = new TrackPoint();
                trackPoint.setHeading(startTimeIn);
                trackPoint.setAccuracy(distence);
                trackPoint.setAltitude(timeNodeId);
                trackPoint.setTimestamp(endTimeOut);
                trackPoint.setSpeed(state);
                routeSegments.add(trackPoint);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // step 1. create a MenuCreator
        if (MyApplication.isOwner) {
            // Only owners get the swipe menu, so other users see no swipe actions on the rows.
            SegmentQueryMenuCreator creator = new SegmentQueryMenuCreator(SegmentQueryActivity.this);
            mListview.setMenuCreator(creator);
        }

        // step 2. listener item click event
        mListview.setOnMenuItemClickListener(new SegmentQueryItemMenuListener(this));

        // The header is built after parsing so that it shows the parsed day values, and it is
        // added before the adapter is set.
        View view = LayoutInflater.from(this).inflate(R.layout.item_list_app, null);
        bindHeaderView(view);
        mListview.addHeaderView(view);

        mListview.setAdapter(adapter);
        mListview.setOnItemClickListener(new SegmentQueryItemClickListener(this));
    }


    // 清空当天轨迹
    @OnClick(R.id.country_lvcountry)
    void title_right(){
        // Confirming or cancelling is handled by listener classes that receive this activity.
        final AlertDialog.Builder builder =new AlertDialog.Builder( this );
        builder.setTitle("温馨提示");
        builder.setMessage("是否要删除该天轨迹");
        builder.setPositiveButton( "确定", new SegmentQueryDialogConfirmListener(this));
        builder.setNegativeButton("取消", new SegmentQueryDialogCancelListener(this));
        builder.show();
    }
}
