/*
 * Response handler for deleting one push message. A JSON reply with result "1" removes the entry
 * at the fragment's position field, which PushItemSelectListener sets before the request, then
 * refreshes the adapter. A reply with result "0" shows the server's message. A failure toasts a
 * retry hint while the fragment is attached.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class PushDeleteOneCallback extends AsyncHttpResponseHandler {
    final PushFargment fragment;

    PushDeleteOneCallback(PushFargment pushfargment) {
        super();
        fragment = pushfargment;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("url_delOnePush:" + s);
        try {
            JSONObject jsonobject = new JSONObject(s);
            String result = jsonobject.getString("result");
            if (result.equals("0")) {
                Toast.makeText(fragment.getActivity(), jsonobject.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
                // -1 marks that no row is pending. position is reset to -1 after every "1" reply,
                // so a repeated reply cannot remove a second row.
                if (fragment.position != -1) {
                    System.out.println((new StringBuilder()).append("deletePosition=").append(fragment.position).toString());
                    // position is an int, so this calls List.remove(int) and removes by index, not
                    // by element.
                    fragment.messages.remove(fragment.position);
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.position = -1;
            }
        } catch (JSONException jsonexception) {
            // A missing key leaves both the list and position unchanged; the exception is only
            // printed.
            jsonexception.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
        }
    }
}
