/*
 * Handles the server reply to deleting a day's warnings from NewsListFragment. A "1" result
 * removes the row at fragment.position from the shared static newsList and refreshes the adapter,
 * with no toast. A "0" result shows the server's message. Network failures show a retry toast only
 * while the fragment is attached.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除报告回调
 */
class DeleteReportCallback extends AsyncHttpResponseHandler {
    final NewsListFragment fragment;

    DeleteReportCallback(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("删除单天:" + response);

        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("result");
            if(result.equals("0")) {
                Toast.makeText(this.fragment.getActivity(), object.getString("message"), Toast.LENGTH_SHORT).show();
            } else if(result.equals("1")) {
                // DeleteConfirmListener2 stored this index, and -1 means none is pending. For
                // example, index 0 removes the first day shown.
                if(this.fragment.position != -1) {
                    System.out.println("deletePosition=" + this.fragment.position);
                    NewsListFragment.newsList.remove(this.fragment.position);
                    this.fragment.adapter.notifyDataSetChanged();
                }

                // The index is reset even when no removal ran, so a later reply cannot delete a
                // row at a stale index.
                this.fragment.position = -1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
        super.onFailure(error, response);
        // getActivity is null once the fragment is detached, and in that case the toast is skipped
        // instead of being given a null context.
        if (this.fragment.getActivity() != null) {
            Toast.makeText(this.fragment.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
