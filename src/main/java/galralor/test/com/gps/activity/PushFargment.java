/*
 * Shows the member's push messages in a swipe-menu list that pages from the server eight rows at a
 * time. onActivityCreated creates pushItems and the adapter, fires the first request and registers
 * a receiver. Pull-down and pull-up run delayed tasks through the handler, and parsePushList
 * appends server rows to pushItems. deleteItem and requestClearPush post single and bulk removal
 * requests. Returning from another screen with result 1 changes the tapped message's status from 0
 * to 1 locally.
 */
package galralor.test.com.gps.activity;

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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import galralor.test.com.gps.R;
import galralor.test.com.gps.adapter.MessageAdapter;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.library.OnXListViewListener;
import galralor.test.com.gps.library.PullToRefreshSwipeMenuListView;
import galralor.test.com.gps.library.RefreshTimeUtils;
import galralor.test.com.gps.model.DeviceStatus;

public class PushFargment extends Fragment implements View.OnClickListener, OnXListViewListener {
    @Bind(R.id.listView)
    PullToRefreshSwipeMenuListView mListView;
    /**
     * Position of the tapped row, or -1 when none is pending; it is one above the pushItems index,
     * as onActivityResult shows.
     */
    int clickedPosition = -1;
    MessageAdapter adapter;
    List<DeviceStatus> pushItems = null;
    private Handler handler;
    private int page = 0;
    /**
     * Rows asked for in each request, sent as number.
     */
    private int pageSize = 8;
    int currentPage;
    private BroadcastReceiver receiver = new PushFragmentClearReceiver(this);

    /**
     * Converts dp to pixels using the display density and truncates: 90 dp gives 180 px at density
     * 2.0 and 135 px at 1.5.
     */
    int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                        .getDisplayMetrics());
    }
    void deleteItem(DeviceStatus pushItem) {
        // The server id is read from the alarm field because parsePushList stores PUSHLIST_ID
        // there.
        String pushId = pushItem.getAlarm();
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(ApiUrls.delJpushOneUrl,buildDeleteParams(pushId),new PushFragmentDeleteCallback(this));
    }
    final void parsePushList(String res){
        try {
            JSONObject obj = new JSONObject(res);
            // Reading count throws when the field is missing, and the catch below then skips the
            // whole list.
            obj.getInt("count");
            String result = obj.getString("result");
            // A result of "0" shows the server's message, "1" appends rows, and any other value
            // changes nothing.
            if(result.equals("0")){
                Toast.makeText(getActivity(),obj.getString("message"),Toast.LENGTH_SHORT).show();
            }else if(result.equals("1")){
                JSONArray arr=obj.getJSONArray("varList");
                        for(int i=0;i<arr.length();i++)
                        {
                            JSONObject obj1=arr.getJSONObject(i);
                            DeviceStatus pushItem = new DeviceStatus();
                            // Server fields are stored through DeviceStatus setters with unrelated
                            // names, such as STATUS in signal and PUSHLIST_ID in alarm, and other
                            // methods read them back the same way.
                            pushItem.setLockState(obj1.getString("PUSHMESSAGE_ID"));
                            pushItem.setDoorState(obj1.getString("CONTENT"));
                            pushItem.setEngineState(obj1.getString("ADD_TIME"));
                            pushItem.setFuel(obj1.getString("URL"));
                            pushItem.setTemperature(obj1.getString("MEMBER_ID"));
                            pushItem.setVoltage(obj1.getString("TITLE"));
                            pushItem.setSignal(obj1.getString("STATUS"));
                            pushItem.setAlarm(obj1.getString("PUSHLIST_ID"));//临时传递pushItemId
                            pushItems.add(pushItem);
                            adapter.notifyDataSetChanged();
                        }
                // page counts non-empty responses and is only logged; the next offset comes from
                // pushItems.size() in buildListParams.
                if(arr.length()!=0){
                    page++;
                }
                System.out.println("page="+page);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void requestPushList() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(ApiUrls.jpushListUrl,buildListParams(),new PushFragmentMessageCallback(this));

    }

    final void onRefreshComplete() {
        // Stamps the refresh time and ends both the pull-down and the pull-up indicator, whichever
        // one is running.
        mListView.setRefreshTime(RefreshTimeUtils.getRefreshTime(getActivity()));
        mListView.stopRefresh();
        mListView.stopLoadMore();
        adapter.notifyDataSetChanged();
    }

    final void requestClearPush(){
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(ApiUrls.delAllJpushUrl,buildMemberParams(),new PushFragmentClearCallback(this));

    }
    public RequestParams buildListParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        // The offset is the number of rows already held: after two full pages line is 16 and
        // number is 8.
        params.put("line",""+pushItems.size());
        params.put("number",""+pageSize);
        return params;
    }
    public RequestParams buildDeleteParams(String pushItemId){
        RequestParams params = new RequestParams();
        params.put("PUSHLIST_ID",pushItemId);
        return params;
    }
    public RequestParams buildMemberParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        return params;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.activity_push, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // pushItems must exist before requestPushList, because buildListParams reads its size for
        // the offset.
        currentPage=-1;
        pushItems = new ArrayList<DeviceStatus>();
        requestPushList();
        adapter = new MessageAdapter(getActivity(), pushItems);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BaseActivity.PUSH_FRAGMENT);
        // The receiver for BaseActivity.PUSH_FRAGMENT is registered with the host activity, and
        // onDestroy unregisters it from the same activity.
        getActivity().registerReceiver(receiver, intentFilter);
        mListView.setAdapter(adapter);
        mListView.setPullRefreshEnable(true);
        // 设置上拉刷新是否可用
        mListView.setPullLoadEnable(true);
        // Pull events from the list arrive in onRefresh and onLoadMore.
        mListView.setXListViewListener(this);
        handler = new Handler();
        PushFragmentMenuCreator creator = new PushFragmentMenuCreator(this);
        // set creator
        mListView.setMenuCreator(creator);
        // listen for swipe menu item clicks
        mListView.setOnMenuItemClickListener(new PushFragmentMenuItemClickListener(this));

        mListView.setOnItemClickListener(new PushFragmentItemClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1&&resultCode==1){
            if(clickedPosition!=-1){
                System.out.println("Curposition"+clickedPosition);
                // clickedPosition is one above the list index, so tapped row 1 is pushItems[0].
                // Only a status of "0" is changed to "1", and only then is the pending position
                // cleared.
                if(pushItems.get(clickedPosition-1).getSignal().equals("0")) {
                    pushItems.get(clickedPosition - 1).setSignal("1");
                    adapter.notifyDataSetChanged();
                    clickedPosition=-1;
                }
            }

        }
    }

    @Override
    public void onRefresh() {
        // The refresh task runs two seconds later on the main-thread handler created in
        // onActivityCreated.
        handler.postDelayed(new PushFragmentRefreshTask(this), 2000);
    }

    @Override
    public void onLoadMore() {
        // Loading more is delayed by the same two seconds.
        handler.postDelayed(new PushFragmentRefreshRunnable(this), 2000);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }
}
