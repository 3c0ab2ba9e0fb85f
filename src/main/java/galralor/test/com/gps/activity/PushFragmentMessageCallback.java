/*
 * Receives the push list response and passes the raw text to the fragment for parsing. On network
 * failure, it shows a retry toast only while the fragment is still attached.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

class PushFragmentMessageCallback extends AsyncHttpResponseHandler {

    final PushFargment fragment;
    PushFragmentMessageCallback(PushFargment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("推送消息"+response);
        fragment.parsePushList(response);
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(),"操作失败，请检查网络后重试",Toast.LENGTH_SHORT).show();
        }
    }
}
