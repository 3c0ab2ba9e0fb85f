/*
 * Handles the reply to the clear-all-messages request made from NewsListFragment. A "1" result
 * shows a success toast, empties the shared list and notifies the adapter. A "0" result shows the
 * server's message, and any other result is ignored. Malformed JSON is only logged.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 清空消息
 */
class NewsCountCallback extends AsyncHttpResponseHandler {
    final NewsListFragment fragment;

    NewsCountCallback(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("清空报警消息:" + response);

        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("result");

            if(result.equals("0")) {
                String message = object.getString("message");
                Toast.makeText(this.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
            } else if(result.equals("1")) {
                // Success uses a long toast, while the error paths use short ones.
                Toast.makeText(this.fragment.getActivity(), "清空消息成功", Toast.LENGTH_LONG).show();
                // newsList is static, so every NewsListFragment instance shares it.
                NewsListFragment.newsList.clear();
                // The adapter must be told right after the list it draws from shrinks; a ListView
                // whose data changes without this notice can fail on its next layout.
                this.fragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
        super.onFailure(error, response);
        // The null check skips the toast once the fragment has been detached from its activity.
        if (this.fragment.getActivity() != null) {
            Toast.makeText(this.fragment.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
