/*
 * Shows the member's push messages in a pull-to-refresh list with swipe menus. onActivityCreated
 * creates the message list, sends the first page request, attaches the adapter and registers a
 * broadcast receiver; parseMessageList appends each server item to messages and refreshes the
 * adapter. Pull-down and load-more both post a runnable after 2000 ms on the fragment's handler,
 * and finishRefresh stops both animations. Each message is held in an EngineInfo whose setters
 * store the message fields; for example, the read flag lives in torque and the list id in rpm.
 */
package ixlarex.test.com.gps.activity;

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

import ixlarex.test.com.gps.adapter.StatusListAdapter;
import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.library.PullToRefreshSwipeMenuListView;
import ixlarex.test.com.gps.library.RefreshTimeHelper;
import ixlarex.test.com.gps.library.XListViewListener;
import ixlarex.test.com.gps.model.EngineInfo;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import galralor.test.com.gps.R;

public class PushFargment extends Fragment implements View.OnClickListener, XListViewListener {
    List<EngineInfo> messages = null;
    StatusListAdapter adapter;
    /**
     * -1 means no row has been clicked; onActivityResult ignores results while it holds -1.
     */
    int clickedPosition = -1;
    @Bind(R.id.listView)
    PullToRefreshSwipeMenuListView mListView;
    private Handler handler;
    private int pageSize = 8;
    int position;
    private int page = 0;
    private BroadcastReceiver refreshReceiver = new PushClearReceiver(this);

    /**
     * Converts density-independent pixels for this screen and truncates the result: 10 dp at
     * density 2.75 gives 27.5, returned as 27.
     */
    int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Posts only the item's rpm value, which parseMessageList filled from PUSHLIST_ID.
     */
    void markMessageRead(EngineInfo list) {
        String listId = list.getRpm();
        String url = ApiUrls.jpushDelOneUrl;
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildDetailParams(listId);
        client.post(url, params, new PushDeleteOneCallback(this));
    }

    final void parseMessageList(String responseString) {
        try {
            JSONObject response = new JSONObject(responseString);
            // The count value is not used, but a missing count throws, and the whole response is
            // skipped.
            response.getInt("count");
            String result = response.getString("result");
            // A result of "0" shows the server's message and "1" appends items; any other result
            // leaves the list unchanged.
            if (result.equals("0")) {
                Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
                JSONArray android = response.getJSONArray("varList");
                EngineInfo list;
                // A missing key in any item throws and stops the loop; items already added stay in
                // the list.
                for (int i = 0; i < android.length(); i++) {
                    JSONObject android_opt = android.getJSONObject(i);
                    list = new EngineInfo();
                    list.setCoolantTemp(android_opt.getString("PUSHMESSAGE_ID"));
                    list.setOilPressure(android_opt.getString("CONTENT"));
                    list.setThrottle(android_opt.getString("ADD_TIME"));// 时间
                    list.setLoad(android_opt.getString("URL"));
                    list.setFuelRate(android_opt.getString("MEMBER_ID"));
                    list.setIntakeTemp(android_opt.getString("TITLE"));
                    list.setTorque(android_opt.getString("STATUS"));// 0表示未读，1表示已读
                    list.setRpm(android_opt.getString("PUSHLIST_ID"));
                    messages.add(list);
                    adapter.notifyDataSetChanged();
                }
                // An empty page leaves the counter unchanged, so repeated empty loads do not
                // advance it.
                if (android.length() != 0) {
                    this.page++;// 页数加1
                }
                System.out.println("page=" + this.page);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void requestMessageList() {
        String url = ApiUrls.jpushListUrl;
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildListParams();
        client.post(url, params, new PushMessageCallback(this));
    }

    /**
     * 停止刷新
     */
    final void finishRefresh() {
        // Stamps the header with the last refresh time, then ends both the pull-down and the
        // load-more states.
        mListView.setRefreshTime(RefreshTimeHelper.getRefreshTime(getActivity()));
        mListView.stopRefresh();
        mListView.stopLoadMore();
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts the member id to jpushDelAllUrl, and the reply goes to PushClearCallback.
     */
    final void requestMessageCount() {
        String url = ApiUrls.jpushDelAllUrl;
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildMemberParams();
        client.post(url, params, new PushClearCallback(this));
    }

    /**
     * 获取消息列表请求参数
     */
    public RequestParams buildListParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        // Paging works by offset: line is the number of messages already held. After 16 are
        // loaded, for example, the next request asks for items from 16 with number 8.
        params.put("line", messages.size() + "");
        params.put("number", pageSize + "");
        return params;
    }

    public RequestParams buildDetailParams(String pushListId) {
        RequestParams params = new RequestParams();
        params.put("PUSHLIST_ID", pushListId);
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
    public void onRefresh() {
        // The delay runs on the handler created in onActivityCreated, which must have run first.
        handler.postDelayed(new PushTimeRefreshRunnable(this), 2000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new PushRefreshRunnable(this), 2000);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        position = -1;
        // messages must exist before requestMessageList, because buildListParams reads its size
        // for the offset.
        messages = new ArrayList<>();
        requestMessageList();
        // The request completes later, on the main thread, so the adapter is set here before the
        // reply can be parsed.
        adapter = new StatusListAdapter(getActivity(), messages);
        IntentFilter refreshFilter = new IntentFilter();
        refreshFilter.addAction(BaseActivity.ACTION_PUSH_FRAGMENT);
        getActivity().registerReceiver(refreshReceiver, refreshFilter);
        mListView.setAdapter(adapter);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
        handler = new Handler();
        PushDeleteMenuCallback creator = new PushDeleteMenuCallback(this);
        mListView.setMenuCreator(creator);
        // listener item click event
        mListView.setOnMenuItemClickListener(new PushItemSelectListener(this));
        mListView.setOnItemClickListener(new PushListItemClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    if (clickedPosition == -1) {
                        return;
                    } else {
                        System.out.println("Curposition" + clickedPosition);
                        // clickedPosition is one above the index into messages, so a clicked
                        // position of 3 marks messages.get(2). Only an unread item ("0") is
                        // flipped to "1", and clickedPosition is reset only in that case.
                        if (messages.get(clickedPosition - 1).getTorque().equals("0")) {
                            messages.get(clickedPosition - 1).setTorque("1");
                            adapter.notifyDataSetChanged();
                            clickedPosition = -1;
                        }
                    }
                }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        // Inflated without a parent; the fields are then bound against this view.
        view = layoutInflater.inflate(R.layout.activity_product_details, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses getActivity(), matching the registration in onActivityCreated.
        getActivity().unregisterReceiver(refreshReceiver);
    }
}
