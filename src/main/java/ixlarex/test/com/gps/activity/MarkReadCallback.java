/*
 * Handles the reply to marking one warning as read from NewsListFragment. Success only logs the
 * body and leaves the list unchanged. A network failure shows a retry toast, but only while the
 * fragment is still attached.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 点击对一条报警标记已读
 */
class MarkReadCallback extends AsyncHttpResponseHandler {
    final NewsListFragment fragment;

    MarkReadCallback(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("改警告已读未读:" + response);
    }

    @Override
    public void onFailure(Throwable error, String response) {
        super.onFailure(error, response);
        // getActivity is null after the fragment detaches, so the toast is skipped then.
        if (this.fragment.getActivity() != null) {
            Toast.makeText(this.fragment.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
