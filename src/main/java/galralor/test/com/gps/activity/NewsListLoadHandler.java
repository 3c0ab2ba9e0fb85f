/*
 * Turns the server's per-day alarm summary into rows of the fragment's shared static items list,
 * then ends the fragment's refresh. Rows are only appended here, so a full reload must empty the
 * list before it sends the request. Success and failure both end in finishRefresh, so the refresh
 * indicator stops either way.
 */
package galralor.test.com.gps.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.model.SessionInfo;

/**
 * 报警消息（按天）的回调：每天一行追加到 items，然后结束刷新
 */
class NewsListLoadHandler extends AsyncHttpResponseHandler {
    final NewsListFragment fragment;

    NewsListLoadHandler(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("报警消息:" + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            // Any result other than "1" adds no rows but still reaches finishRefresh below.
            if (result.equals("1")) {
                JSONArray jsonArray = jsonObject.getJSONArray("map");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject day = jsonArray.getJSONObject(i);
                    SessionInfo item = new SessionInfo();
                    // NewListAdapter reads sessionId as the date, memberId as the unread state,
                    // retryCount as the day's alarm count and token as the first alarm's type.
                    item.setSessionId(day.getString("date"));
                    item.setMemberId(day.getString("state"));
                    item.setRetryCount(day.getString("size"));
                    JSONArray list = day.getJSONArray("List");
                    // A day whose List is empty gets an empty token instead of throwing.
                    item.setToken(list.length() > 0 ? list.getJSONObject(0).getString("TYPE") : "");
                    NewsListFragment.items.add(item);
                }
            }
        } catch (JSONException e) {
            // A malformed day ends the loop, and the days parsed before it stay in items.
            e.printStackTrace();
        }
        fragment.finishRefresh();
    }

    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        System.out.println("报警消息1:" + s);
        fragment.finishRefresh();
    }
}
