/*
 * Reply to the clear-all request. JSON result "0" toasts the server's message, and "1" toasts
 * success, empties NewsListFragment.items and refreshes the adapter. Any other code or malformed
 * JSON changes nothing, and a network failure toasts a retry text while attached.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 清空报警消息的回调：成功后清空共享的 items
 */
class NewsListClearHandler extends AsyncHttpResponseHandler {
    final NewsListFragment fragment;

    NewsListClearHandler(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("清空报警消息:" + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            if (result.equals("0")) {
                Toast.makeText(fragment.getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
                Toast.makeText(fragment.getActivity(), "清空消息成功", Toast.LENGTH_LONG).show();
                // items is static, so emptying it here affects every user of the list.
                NewsListFragment.items.clear();
                // The adapter must be told after its backing list changes; otherwise the ListView
                // keeps a stale count.
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
