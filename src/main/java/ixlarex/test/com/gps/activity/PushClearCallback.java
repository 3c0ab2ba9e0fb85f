/*
 * Response handler for the clear-all push messages request. A JSON reply with result "1" shows a
 * success toast, empties the fragment's message list and refreshes its adapter. A reply with
 * result "0" shows the server's message. A network failure shows a fixed retry toast, but only
 * while the fragment is attached.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class PushClearCallback extends AsyncHttpResponseHandler {
    final PushFargment fragment;

    PushClearCallback(PushFargment pushfargment) {
        super();
        fragment = pushfargment;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("\u6E05\u7A7A\u63A8\u9001" + s);
        try {
            JSONObject jsonobject = new JSONObject(s);
            String result = jsonobject.getString("result");
            // Any other result value changes nothing. A missing result or message key throws
            // JSONException, which is only printed.
            if (result.equals("0")) {
                String message = jsonobject.getString("message");
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
                Toast.makeText(fragment.getActivity(), "\u6E05\u7A7A\u6D88\u606F\u6210\u529F", Toast.LENGTH_LONG).show();
                // The list is cleared before notifyDataSetChanged so the adapter redraws an empty
                // list.
                fragment.messages.clear();
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        // getActivity returns null once the fragment is detached; the check skips the toast in
        // that case.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
        }
    }
}
