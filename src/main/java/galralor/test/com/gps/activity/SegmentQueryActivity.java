/*
 * Shows one day's track as a list of segments parsed from JSON stored under the preference key
 * historical, with a header giving the day's start, end and total distance. onCreate binds the
 * views, reads the title and times from the intent, and parses the JSON into VehicleInfo rows. It
 * then fills the header and attaches the header, adapter and listeners to the list. Owners also
 * get a swipe menu and a visible 清空 button, whose confirmation dialog leads toward
 * deleteTodayTrack. The request builders read memberId, imei and sessionId from static fields on
 * MyApplication, and separate callback classes receive each reply.
 */
package galralor.test.com.gps.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import galralor.test.com.gps.R;
import galralor.test.com.gps.adapter.SegmentauseyAdapter;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.library.PullToRefreshSwipeMenuListView;
import galralor.test.com.gps.model.VehicleInfo;
import galralor.test.com.gps.utils.PreferenceStore;

public class SegmentQueryActivity extends Activity {

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.title_right)
    TextView titleright;
    @Bind(R.id.listView)
    PullToRefreshSwipeMenuListView mListview;

    /**
     * Segment rows handed to the adapter and filled by the JSON parse in onCreate.
     */
    List<VehicleInfo> routeNodes = null;
    List<Object> clearedList = null;
    SegmentauseyAdapter adapter;
    String title;
    String startTime;
    String endTime;
    String allDistance;
    String intentStartTime;
    String intentEndTime;
    private List<Object> extraList;
    String historyJson;
    int selectedPosition = -1;


    /**
     * Fills the inflated header with the parsed day start, end and total distance, and gives its
     * relative row a SegmentQueryViewTrackClickListener. It must run after the parse, because it
     * reads startTime, endTime and allDistance.
     */
    private void bindHeader(View view) {

        RelativeLayout relative = (RelativeLayout) view.findViewById(R.id.relative);
        final TextView start = (TextView)view.findViewById(R.id.start_time);
        final TextView end = (TextView) view.findViewById(R.id.end_time);
        final TextView all = (TextView) view.findViewById(R.id.allDistence);

        // allDistance is only assigned inside the JSON parse in onCreate. If that parse failed, it
        // is still null here and the header shows 0m instead. Example: "2500" shows as 2.5km and
        // "800" shows as 800m. Exactly 1000 stays in metres.
        double doublea = allDistance == null ? 0 : Double.parseDouble(allDistance);
        if(doublea > 1000) {
            doublea = doublea/1000;
            all.setText("当天轨迹: "+new DecimalFormat("0.0").format(doublea)+"km");
        }else{
            all.setText("当天轨迹: "+new DecimalFormat("0").format(doublea)+"m");
        }


        start.setText(startTime);
        end.setText(endTime);
        relative.setOnClickListener(new SegmentQueryViewTrackClickListener(this));
    }


    /**
     * Converts dp to pixels using the screen density. The int cast truncates, so 10 dp at density
     * 1.5 gives 15 and 3 dp gives 4 (4.5 cut down).
     */
    int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("执行在这");
        setContentView(R.layout.activity_segmentquery);
        ButterKnife.bind(this);

        mListview.setPullRefreshEnable(false);
        mListview.setPullLoadEnable(false);

        titleright.setText("清空");




        // The "清空" button is only shown to the car's owner (MyApplication.isOwner). Otherwise its
        // visibility is whatever the layout declares.
        if(MyApplication.isOwner == true){
            titleright.setVisibility(View.VISIBLE);
        }




        routeNodes = new ArrayList<VehicleInfo>();
        clearedList = new ArrayList<Object>();
        extraList = new ArrayList<Object>();

        // If nothing valid is stored here, the parse below throws and is caught. That leaves an
        // empty list and null startTime, endTime and allDistance.
        historyJson = PreferenceStore.getInstance().getString("historical", "");

        title =getIntent().getStringExtra("title");
        intentStartTime = getIntent().getStringExtra("startTime");
        intentEndTime =getIntent().getStringExtra("endTime");

        mTitle.setText(title);

        adapter = new SegmentauseyAdapter(getApplicationContext(), routeNodes);

        try {
            routeNodes.clear();
            clearedList.clear();
            // A missing key or a malformed entry aborts the whole parse. Rows added before the
            // failing entry stay in the list, and notifyDataSetChanged is skipped.
            JSONObject object = new JSONObject(historyJson);
            JSONArray jsonArray = object.getJSONArray("map");
            startTime = object.getString("startTime");
            endTime = object.getString("endTime");
            allDistance = object.getString("allDistence");
            System.out.println("全部里程："+allDistance);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject ad = jsonArray.getJSONObject(i);
                String std = ad.getString("startTime");//开始时间
                String ed = ad.getString("distance");//里程
                String locationNum = ad.getString("nodeState");//多少处位置
                String time = ad.getString("time");//时间
                String timeNodeId = ad.getString("timeNodeId");//这一段轨迹的id
                System.out.println("时间" + std +"  "+ time);
                // VehicleInfo's fields carry segment values: model holds the start time, color the
                // distance, ownerName the segment id, vin the time, and plateNumber the node
                // count.
                VehicleInfo vehicle = new VehicleInfo();
                vehicle.setModel(std);
                vehicle.setColor(ed);
                vehicle.setOwnerName(timeNodeId);
                vehicle.setVin(time);
                vehicle.setPlateNumber(locationNum);
                routeNodes.add(vehicle);
            }
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The swipe menu exists only for owners, because the creator is set only here. The
        // menu-item listener below is attached in every case.
        if(MyApplication.isOwner == true){
            //设置spotMenu滑动菜单
            SegmentQueryDeleteMenuCreator creator = new SegmentQueryDeleteMenuCreator(this);
            mListview.setMenuCreator(creator);


        }

        mListview.setOnMenuItemClickListener(new SegmentQueryMenuItemClickListener(this));

        // The header is filled before it is added, and it is added before setAdapter, so it sits
        // above the segment rows with the parsed totals.
        View header1 = LayoutInflater.from(this).inflate(R.layout.item_list_app1, null);
        bindHeader(header1);
        mListview.addHeaderView(header1);
        mListview.setAdapter(adapter);
        mListview.setOnItemClickListener(new SegmentQueryItemClickListener(this));
    }



    /**
     * Only opens the confirmation dialog. The positive and negative buttons are handled by
     * separate listener classes.
     */
    @OnClick(R.id.title_right)
    void title_right(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("是否要删除该天轨迹");
        builder.setPositiveButton("确定", new SegmentQueryClearConfirmListener(this));
        builder.setNegativeButton("取消",new SegmentQueryDialogCancelListener(this));
        builder.show();
    }



    /**
     * Posts the member, device, session and date range to ApiUrls.timeNodeUrl with a 60000 ms
     * timeout, and HistoryTrackCallback receives the reply.
     */
    void loadHistory(String startTime, String endTime) {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.setTimeout(60000);
        httpClient.post(ApiUrls.timeNodeUrl, buildHistoryParams(startTime,endTime),  new HistoryTrackCallback(this));
    }

    /**
     * Uses camelCase keys and includes sessionId, unlike the upper-case keys of the other two
     * builders.
     */
    public RequestParams buildHistoryParams(String startTime, String endTime) {

        RequestParams params = new RequestParams();
        params.put("memberId", MyApplication.memberId);
        params.put("imei", MyApplication.imei);
        params.put("startDate", startTime);
        params.put("endDate", endTime);
        params.put("sessionId", MyApplication.sessionId);
        Log.i("HistoricalActivity", "startTime  " + startTime + " endTime " + endTime
                +" "+MyApplication.memberId);
        return params;
    }


    /**
     * Posts to ApiUrls.editTimeNodeAllUrl with the library's default timeout, and
     * DeleteDayTrackCallback handles the reply.
     */
    final void deleteTodayTrack() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(ApiUrls.editTimeNodeAllUrl, buildDeleteDayParams(), new DeleteDayTrackCallback(this));

    }


    public RequestParams buildDeleteDayParams() {

        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        // The day is sent as DATE using the title intent extra, the same text shown in the title
        // bar.
        params.put("DATE", title);
        System.out.println("GPS删除一天轨迹接口 "+title);
        return params;
    }

    /**
     * Sends the segment id, which the parse stored in ownerName, to ApiUrls.editTimeNodeOneUrl,
     * and DeleteTrackCallback handles the reply.
     */
    void queryNodeDetail(VehicleInfo vehicle) {
        String nodeId = vehicle.getOwnerName();
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(ApiUrls.editTimeNodeOneUrl, buildDeleteNodeParams(nodeId), new DeleteTrackCallback(this));
    }


    public RequestParams buildDeleteNodeParams(String nodeId) {

        RequestParams params = new RequestParams();
        params.put("TIME_NODE_ID", nodeId);
        params.put("MEMBER_ID", MyApplication.memberId);
        return params;
    }


    @OnClick(R.id.title_left)
    void left(){
        finish();
    }

}
