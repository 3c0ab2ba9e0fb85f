/*
 * Response handler for the push message list request. A successful body is logged and handed whole
 * to the fragment's parseMessageList. A failure shows a retry toast, but only while the fragment
 * is attached.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

class PushMessageCallback extends AsyncHttpResponseHandler {
    final PushFargment fragment;

    PushMessageCallback(PushFargment pushfargment) {
        super();
        fragment = pushfargment;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("\u63A8\u9001\u6D88\u606F" + s);
        fragment.parseMessageList(s);
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
        }
    }
}
