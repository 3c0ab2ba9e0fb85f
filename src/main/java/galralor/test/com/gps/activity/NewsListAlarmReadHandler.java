/*
 * Reply to marking alarms read: success only prints the response, and failure toasts a retry text
 * while the fragment is attached.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 报警标记已读的回调：成功只记录日志
 */
class NewsListAlarmReadHandler extends AsyncHttpResponseHandler {
    final NewsListFragment fragment;

    NewsListAlarmReadHandler(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("改警告已读未读:" + s);
    }

    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        // getActivity() is null once the fragment is detached, so the toast is skipped then.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
